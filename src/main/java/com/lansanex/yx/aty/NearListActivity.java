/*
 * Shows a paged list of nearby people fetched from a server and filtered by sex, age and other
 * fields. get() builds a request from page and the static filter fields, and the reply reaches
 * onSuccess or onFail through latest; these fill or keep mData, which the adapter displays. page
 * goes back to 0 on create, pull-to-refresh, a quick-filter pick or a return from the filter
 * screen, and onMoreAsked advances it while pages remain. chooseIndex records which quick-filter
 * dropdown is open.
 */
package com.lansanex.yx.aty;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.raltaren.superlistview.OnMoreListener;
import com.raltaren.superlistview.SuperListview;
import com.lansanex.yx.R;
import com.lansanex.yx.adapter.ChooseAdapter;
import com.lansanex.yx.adapter.NearAdapter;
import com.lansanex.yx.api.Api;
import com.lansanex.yx.listener.LatestUpdateView;
import com.lansanex.yx.bean.httpresult.QingKeResult;
import com.lansanex.yx.util.UIHelp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NearListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {
    private NearAdapter adapter;
    /**
     * The adapter shows this list: replies for page 0 replace it, and replies for later pages
     * append to it.
     */
    private List<QingKeResult.Data> mData = new ArrayList<>();
    private int page = 0;
    /** Shows only the reply to the latest request, whatever order the replies come in. */
    private final LatestUpdateView latest = new LatestUpdateView();
    /**
     * This is 0 until the first success, so onMoreAsked cannot load more before then because page
     * < -1 is false.
     */
    private int totalPages;
    @Bind(R.id.back)
    RelativeLayout back;
    @Bind(R.id.lv_choose)
    ListView lvChose;
    @Bind(R.id.tv_one)
    TextView tvOne;
    @Bind(R.id.tv_two)
    TextView tvTwo;
    @Bind(R.id.rv_choose)
    LinearLayout rvChoose;
    @Bind(R.id.choseout)
    View choseout;
    @Bind(R.id.vv_listview)
    SuperListview vvListview;
    private String[] sexChoices = new String[]{"不限", "男", "女"};
    private String[] ageChoices = new String[]{"不限", "17-19", "20-22", "23-25", "26-28", "29-31", "32-34", "35-37", "38-40", "40以上"};
    ChooseAdapter chooseAdapter;
    /**
     * -1 means no dropdown is open, 0 means the sex list and 1 means the age list; chose and the
     * item click both read it.
     */
    private int chooseIndex = -1;

    /**
     * These are static, so the filters outlive this activity and other classes can set them; an
     * empty string means no filter.
     */
    public static String sex = "", age = "", height = "", region = "", figure = "", face_score = "", vip_type = "", education = "", industry = "", place_origin = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearlist);
        ButterKnife.bind(this);
        initView();
        initData();
        initLbs();
        // The progress view stays until the first reply calls showList.
        vvListview.showProgress();
        page = 0;
        get();
    }

    /**
     * Builds the request from the current page and every filter. The result arrives in onSuccess
     * or onFail, since latest hands this activity the reply to the latest request.
     */
    public void get() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("page", page + "");
        map.put("size", "20");
        map.put("gpsaddr", gpsaddr);
        // The first entry of each choice array is treated as empty. The static field itself is
        // rewritten, so later requests also see the empty value.
        if (sex.equals("不限")) {
            sex = "";
        }
        if (age.equals("不限")) {
            age = "";
        }
        map.put("sex", sex);
        // The last age choice is sent as its lower bound "40", and other choices such as "20-22"
        // are sent unchanged.
        map.put("age", age.equals("40以上") ? "40" : age);
        map.put("region", region);
        map.put("height", height.equals("196以上") ? "196" : height);
        map.put("figure", figure);
        map.put("face_score", face_score);
        // An empty vip_type is sent empty. Any other value becomes "1" if it equals the VIP string
        // and "0" otherwise.
        if (vip_type.equals("")) {
            map.put("vip_type", vip_type);
        } else {
            map.put("vip_type", vip_type.equals("VIP会员") ? "1" : "0");
        }
        map.put("education", education);
        map.put("industry", industry);
        map.put("place_origin", place_origin);
        Api.post("http://app.example/app/user/peopleNearby", this, map, latest.of(this));
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The adapter holds mData itself. onSuccess changes that list and onFail keeps it; both then notify.
        adapter = new NearAdapter(this, mData);
        UIHelp.setSuperListView(vvListview, adapter, this, this, "");
        vvListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes the adapter, and that item's id opens the details
                // screen.
                UIHelp.toUserDetails(NearListActivity.this, adapter.getItem(position).getId());
            }
        });

        chooseAdapter = new ChooseAdapter(this);
        lvChose.setAdapter(chooseAdapter);
        lvChose.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The pick goes to the field chosen by chooseIndex. For example, chooseIndex 1 and
                // position 2 set age to "20-22", close the panel and reload from page 0.
                rvChoose.setVisibility(View.GONE);
                if (chooseIndex == 0) {
                    tvOne.setText(sexChoices[position]);
                    sex = sexChoices[position];
                }
                if (chooseIndex == 1) {
                    tvTwo.setText(ageChoices[position]);
                    age = ageChoices[position];
                }
                chooseIndex = -1;
                page = 0;
                get();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the filter screen reloads. The labels show the static sex and age
        // values, which may be empty strings.
        if (RESULT_OK == resultCode && NearListShaiXuanActivity.NEARSHAIXUAN_REQUEST == requestCode) {
            tvOne.setText(sex);
            tvTwo.setText(age);
            // setRefreshing shows the spinner without calling onRefresh, so the reload is started
            // explicitly below.
            vvListview.getSwipeToRefresh().setRefreshing(true);
            page = 0;
            get();
        }
    }

    @Override
    public void onSuccess(String msg) {
        vvListview.showList();
        QingKeResult result = new Gson().fromJson(msg, QingKeResult.class);
        // With page 0 the list is cleared first. With page 1 or higher the new rows are appended
        // after those already shown.
        if (page == 0) {
            mData.clear();
        }
        mData.addAll(result.data);
        adapter.notifyDataSetChanged();
        // totalPages is stored after each success, and onMoreAsked compares page against it.
        totalPages = result.totalPages;
    }

    @Override
    public void onFail(String msg, int errInt) {
        // showList runs on failure too, so the progress view does not stay up.
        vvListview.showList();
        // The rows already shown stay; a failed later page is asked for again on the next load-more.
        if (page > 0)
            page--;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onProcess(long total, long current) {

    }


    @Override
    public void onRefresh() {
        // Restarting at page 0 makes onSuccess replace the list instead of appending.
        page = 0;
        get();
    }

    @Override
    public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
        // With totalPages 3, pages 0, 1 and 2 load. At page 2 the check 2 < 2 fails and only the
        // more-progress is hidden.
        if (page < totalPages - 1) {
            page++;
            get();
        } else
            vvListview.hideMoreProgress();
    }

    @OnClick({R.id.back, R.id.tv_go})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_go:
                UIHelp.toNearShaiXuan(this);
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @OnClick({R.id.one, R.id.two})
    public void chose(View view) {
        // The panel opens when none is open. Tapping the same header again closes it, and tapping
        // the other header swaps the list contents.
        if (chooseIndex == -1) {
            rvChoose.setVisibility(View.VISIBLE);
        }
        switch (view.getId()) {
            case R.id.one:
                if (chooseIndex == 0) {
                    rvChoose.setVisibility(View.GONE);
                    chooseIndex = -1;
                } else {
                    chooseAdapter.refresh(sexChoices);
                    chooseIndex = 0;
                }
                break;
            case R.id.two:
                if (chooseIndex == 1) {
                    rvChoose.setVisibility(View.GONE);
                    chooseIndex = -1;
                } else {
                    chooseAdapter.refresh(ageChoices);
                    chooseIndex = 1;
                }
                break;
        }
    }

    @OnClick(R.id.choseout)
    public void onClick() {
        // Tapping outside the choice list closes it without changing any filter.
        rvChoose.setVisibility(View.GONE);
        chooseIndex = -1;
    }
}
