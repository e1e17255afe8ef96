/*
 * Shows a paged, pull-to-refresh list of parties from the server, filtered by a label and a sort
 * order picked from one drop-down panel. onCreate binds views, sets up both lists, loads page 0
 * and fetches the labels. get() sends the current page, sort, lable and gpsaddr; onSuccess
 * replaces rows when page is 0 and appends otherwise, while onRefresh, a filter choice and
 * onMoreAsked move page and call get() again. chooseType records which option array the shared
 * chooseAdapter shows, and chose, the drop-down's item click, choseout and getlabel must keep it
 * in step with rvChoose's visibility.
 */
package com.lansanex.yx.aty;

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
import com.lansanex.yx.adapter.PartylistAdapter;
import com.lansanex.yx.api.Api;
import com.lansanex.yx.listener.LatestUpdateView;
import com.lansanex.yx.bean.httpresult.LabelHttpResult;
import com.lansanex.yx.bean.httpresult.PartyResult;
import com.lansanex.yx.listener.HttpUpdateView;
import com.lansanex.yx.util.UIHelp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//约活动列表
public class PartyListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {

    @Bind(R.id.lv_choose)
    ListView lvChose;
    @Bind(R.id.tv_one)
    TextView tvOne;
    @Bind(R.id.tv_two)
    TextView tvTwo;
    @Bind(R.id.rv_choose)
    LinearLayout rvChoose;
    /**
     * Shared by both filters; chose refills it with achoose or bchoose.
     */
    ChooseAdapter chooseAdapter;
    @Bind(R.id.choseout)
    View choseout;
    @Bind(R.id.back)
    RelativeLayout back;
    @Bind(R.id.vv_listview)
    SuperListview vvListview;

    private List<PartyResult.Data> mData = new ArrayList<>();

    private PartylistAdapter adapter;
    /**
     * Zero-based page sent to the server; 0 means the next reply replaces the list instead of
     * extending it.
     */
    private int page = 0;
    /** Shows only the reply to the latest request, whatever order the replies come in. */
    private final LatestUpdateView latest = new LatestUpdateView();
    /**
     * Comes from the last successful reply; while it is still 0, onMoreAsked never advances page.
     */
    private int totalPages;
    /**
     * Holds the chosen bchoose text, not a code; get() sends "1" only for bchoose[0] and "0" for
     * anything else, including this initial value.
     */
    private String sort = "0";
    private String lable = "";
    /**
     * Empty until getlabel succeeds, then index 0 is the no-filter entry and the server labels
     * follow; chose uses the empty length to fetch again.
     */
    private String[] achoose = new String[0];
    private String[] bchoose = new String[]{"时间正序", "时间倒序"};
    //当前展开的筛选：-1 无，0 标签，1 排序
    private int chooseType = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partylist);
        ButterKnife.bind(this);
        initView();
        initData();
        getlabel();
    }

    @Override
    public void initView() {
        adapter = new PartylistAdapter(this, mData);
        UIHelp.setSuperListView(vvListview, adapter, this, this, "");
        vvListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UIHelp.toParty(PartyListActivity.this, adapter.getItem(position).getId());
            }
        });
        chooseAdapter = new ChooseAdapter(this);
        lvChose.setAdapter(chooseAdapter);
        lvChose.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Closing the panel and resetting chooseType and page before get() makes the reply
                // replace the rows under the new filter; e.g. picking bchoose[1] stores that text
                // in sort, and get() then sends sort "0".
                rvChoose.setVisibility(View.GONE);
                if (chooseType == 0) {
                    tvOne.setText(achoose[position]);
                    lable = achoose[position];
                }
                if (chooseType == 1) {
                    tvTwo.setText(bchoose[position]);
                    sort = bchoose[position];
                }
                chooseType = -1;
                page = 0;
                get();
            }
        });
    }

    @Override
    public void initData() {
        // The progress view stays until onSuccess or onFail calls showList.
        vvListview.showProgress();
        get();
    }

    public void get() {
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("size", "20");
        map.put("sort", sort.equals("时间正序") ? "1" : "0");
        // The no-filter entry achoose[0] is sent as an empty label, the same as the initial value.
        map.put("lable", lable.equals("不限") ? "" : lable);
        map.put("gpsaddr", gpsaddr);
        // onSuccess and onFail read page when the reply arrives, not when this request was sent.
        Api.post("http://app-server.example/app/activity/party", this, map, latest.of(this));
    }


    @Override
    public void onSuccess(String msg) {
        vvListview.showList();
        PartyResult result = new Gson().fromJson(msg, PartyResult.class);
        if (page == 0) {
            mData.clear();
        }
        // result.data is appended after the optional clear, e.g. after three pages of 20 rows a
        // refresh leaves just the 20 rows of page 0.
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

    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        page = 0;
        get();
    }

    @Override
    public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
        // page is zero-based, so with totalPages 3 requests stop after page 2: at page 2 the test
        // 2 < 2 fails and only the load-more spinner is hidden.
        if (page < (totalPages - 1)) {
            page++;
            get();
        } else {
            vvListview.hideMoreProgress();
        }
    }


    public void getlabel() {
        Api.post("http://app-server.example/app/activity/label", this, new HashMap<String, String>(), new HttpUpdateView() {
            @Override
            public void onSuccess(String msg) {
                dissLoadingView();
                LabelHttpResult result = new Gson().fromJson(msg, LabelHttpResult.class);
                // The array is one slot larger than the reply: with two server labels achoose
                // becomes the no-filter entry followed by label 1 and label 2.
                achoose = new String[result.data.size() + 1];
                achoose[0] = "不限";
                for (int i = 1; i < (result.data.size() + 1); i++) {
                    achoose[i] = result.data.get(i - 1).getLabel();
                }
                // The label drop-down may already be open on the empty array.
                if (chooseType == 0)
                    chooseAdapter.refresh(achoose);
                chooseAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFail(String msg, int errInt) {
                dissLoadingView();
            }

            @Override
            public void onProcess(long total, long current) {
            }
        });
    }

    @OnClick({R.id.one, R.id.two})
    public void chose(View view) {
        // A tap on a header while the panel is closed opens it; a second tap on the same header
        // closes it, and a tap on the other header swaps the list while the panel stays open.
        if (chooseType == -1) {
            rvChoose.setVisibility(View.VISIBLE);
        }
        switch (view.getId()) {
            case R.id.one:
                if (chooseType == 0) {
                    rvChoose.setVisibility(View.GONE);
                    chooseType = -1;
                } else {
                    chooseAdapter.refresh(achoose);
                    chooseType = 0;
                    // An empty array means getlabel has not succeeded yet, so it is retried under
                    // a loading view; its reply refreshes the open list because chooseType is
                    // already 0 here.
                    if (achoose.length == 0) {
                        showLoading();
                        getlabel();
                    }
                }
                break;
            case R.id.two:
                if (chooseType == 1) {
                    rvChoose.setVisibility(View.GONE);
                    chooseType = -1;
                } else {
                    chooseAdapter.refresh(bchoose);
                    chooseType = 1;
                }
                break;
        }
    }

    /**
     * Tapping the outside area closes the panel without touching the filters or reloading.
     */
    @OnClick(R.id.choseout)
    public void onClick() {
        rvChoose.setVisibility(View.GONE);
        chooseType = -1;
    }
}
