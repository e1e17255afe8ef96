/*
 * Lists users from the user/lucky endpoint in pages of 20, filtered by a sex choice and a region.
 * The filters come from two tabs. The first tab opens an in-page panel (rvChoose holding lvChose)
 * of sex options, and the second starts a city picker whose result arrives in onActivityResult.
 * Every filter change, pull-to-refresh and the first load set page to 0 and call get, which reads
 * sex and the region label at send time, while load-more moves page forward. onSuccess and onFail
 * use page to replace or append rows, or to step back after a failed later page.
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
import com.lansanex.yx.adapter.StarlistAdapter;
import com.lansanex.yx.api.Api;
import com.lansanex.yx.listener.LatestUpdateView;
import com.lansanex.yx.bean.httpresult.LuckyListResult;
import com.lansanex.yx.util.UIHelp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StarListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {

    @Bind(R.id.vv_listview)
    SuperListview vvListview;
    private StarlistAdapter adapter;
    private List<LuckyListResult.Data> mData = new ArrayList<>();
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
    @Bind(R.id.back)
    RelativeLayout back;
    ChooseAdapter chooseAdapter;
    /**
     * Sex options shown in the panel. A row's position in lvChose indexes this array.
     */
    private String[] achoose = {"不限", "男", "女"};
    private String[] bchoose = {""};
    /**
     * Which panel list is open: -1 means none and 0 means the sex options. The lvChose click
     * handler and chose both switch on this value.
     */
    private int chooseType = -1;
    /**
     * Raw label of the chosen sex option. It stays empty until an option is picked.
     */
    private String sex = "";
    private int page = 0;
    /** Shows only the reply to the latest request, whatever order the replies come in. */
    private final LatestUpdateView latest = new LatestUpdateView();
    private int totalPages;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_starlist);
        ButterKnife.bind(this);
        initView();
        initData();
        initLbs();
        vvListview.showProgress();
        page = 0;
        get();
    }

    public void get() {
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("size", "20");
        map.put("gpsaddr", gpsaddr);
        // The 不限 option and the initial empty value are both sent as an empty sex.
        map.put("sex", sex.equals("不限") ? "" : sex);
        // The region label doubles as state. The placeholder 地区 is sent as an empty region, and
        // any other text is sent as the region itself.
        map.put("region", tvTwo.getText().toString().equals("地区") ? "" : tvTwo.getText().toString());
        Api.post("http://api.example/app/user/lucky", this, map, latest.of(this));
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        adapter = new StarlistAdapter(StarListActivity.this, mData);
        UIHelp.setSuperListView(vvListview, adapter, this, this, "");

        vvListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UIHelp.toUserDetails(StarListActivity.this, adapter.getItem(position).getId());
            }
        });
        chooseAdapter = new ChooseAdapter(this);
        lvChose.setAdapter(chooseAdapter);
        lvChose.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The panel closes and chooseType resets before the reload, so the next tap on a
                // tab starts from the closed state.
                rvChoose.setVisibility(View.GONE);
                if (chooseType == 0) {
                    tvOne.setText(achoose[position]);
                    sex = achoose[position];
                }
                if (chooseType == 1) {
                    tvTwo.setText(bchoose[position]);

                }
                chooseType = -1;
                page = 0;
                get();
            }
        });
    }

    @Override
    public void onSuccess(String msg) {
        vvListview.showList();
        LuckyListResult result = new Gson().fromJson(msg, LuckyListResult.class);

        // Page 0 replaces the rows and later pages append, so a filter change never mixes old and
        // new results.
        if (page == 0) {
            mData.clear();
        }
        mData.addAll(result.data);
        adapter.notifyDataSetChanged();
        totalPages = result.totalPages;
    }

    @Override
    public void onFail(String msg, int errInt) {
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
        page = 0;
        get();
    }

    @Override
    public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
        // For example, with totalPages 2, a call at page 0 requests page 1, and a call at page 1
        // only hides the load-more spinner.
        if (page < totalPages - 1) {
            page++;
            get();
        } else {
            vvListview.hideMoreProgress();
        }
    }

    @OnClick({R.id.iv_search, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                UIHelp.toAnotherActivity(this, SearchStarActivity.class);
                break;
            case R.id.back:
                //返回
                finish();
                break;
        }
    }

    @OnClick({R.id.one, R.id.two})
    public void chose(View cView) {
        switch (cView.getId()) {
            case R.id.one:
                // Tab one toggles the panel. At -1 it shows the panel and, through the else
                // branch, loads the sex options and sets chooseType to 0. A second tap at 0 hides
                // the panel and returns to -1.
                if (chooseType == -1) {
                    rvChoose.setVisibility(View.VISIBLE);
                }
                if (chooseType == 0) {
                    rvChoose.setVisibility(View.GONE);
                    //恢复最初状态
                    chooseType = -1;
                } else {
                    chooseAdapter.refresh(achoose);
                    chooseType = 0;
                }

                break;
            case R.id.two:
                // The region is not picked in the panel. The picker's result comes back through
                // onActivityResult.
                UIHelp.toChoseCity(this, "选择地区");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the city request is used. Cancelling leaves the region and the
        // list unchanged.
        if (resultCode == RESULT_OK && requestCode == ChoseCityActivty.CITY_REQUEST) {
            tvTwo.setText(data.getStringExtra("text"));
            // An empty pick restores the placeholder label, which get then sends as an empty
            // region.
            if (data.getStringExtra("text").equals("")) {
                tvTwo.setText("地区");
            }
            page = 0;
            get();
        }
    }

    @OnClick(R.id.choseout)
    public void onClick() {
        // Tapping outside the panel closes it without changing any filter or reloading.
        rvChoose.setVisibility(View.GONE);
        chooseType = -1;
    }
}
