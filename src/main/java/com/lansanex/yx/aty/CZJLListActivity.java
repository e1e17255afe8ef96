/*
 * Shows records as a paged list fetched twenty at a time, with pull-to-refresh and load-more.
 * initData sets up the list and sends the first request for page 0. onRefresh resets to page 0,
 * and onMoreAsked advances the page while it is below the last page the server reported. Each
 * reply replaces the rows on page 0 or appends to them otherwise, and also refreshes the total
 * page count. A failed request moves the page counter back, so the same page is asked for again.
 */
package com.lansanex.yx.aty;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.raltaren.superlistview.OnMoreListener;
import com.raltaren.superlistview.SuperListview;
import com.lansanex.yx.R;
import com.lansanex.yx.adapter.CZJLAdapter;
import com.lansanex.yx.api.Api;
import com.lansanex.yx.listener.LatestUpdateView;
import com.lansanex.yx.bean.httpresult.CZJLListResult;
import com.lansanex.yx.util.UIHelp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CZJLListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {
    @Bind(R.id.back)
    RelativeLayout back;
    @Bind(R.id.vv_listview)
    SuperListview vvListview;
    private CZJLAdapter adapter;
    private List<CZJLListResult.Data> mData = new ArrayList<>();
    /**
     * Zero-based page to request next; onSuccess treats page 0 as a fresh start.
     */
    private int page = 0;
    /** Shows only the reply to the latest request, whatever order the replies come in. */
    private final LatestUpdateView latest = new LatestUpdateView();
    /**
     * Zero until the first reply arrives, so a load-more made before then only hides the spinner.
     */
    private int totalPages;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_czjllist);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public void get() {
        Map<String, String> map = new HashMap<>();
        // Sent as strings: the current zero-based page and a fixed size of twenty rows.
        map.put("page", page + "");
        map.put("size", "20");
        Api.post("http://api.example/app/user/getRecharge", this, map, latest.of(this));
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        adapter = new CZJLAdapter(this, mData);
        // This activity is passed twice because it implements both the refresh and the load-more
        // listener.
        UIHelp.setSuperListView(vvListview, adapter, this, this, "");
        vvListview.showProgress();
        get();
    }

    @Override
    public void onSuccess(String msg) {
        vvListview.showList();
        CZJLListResult result = new Gson().fromJson(msg, CZJLListResult.class);
        // Page 0 means a first load or a refresh, so the old rows are removed before the new ones
        // are added.
        if (page == 0)
            mData.clear();
        mData.addAll(result.data);
        adapter.notifyDataSetChanged();
        // Taken from every successful reply, so onMoreAsked compares against the latest count.
        totalPages = result.totalPages;
    }

    @Override
    public void onFail(String error, int errorNo) {
        vvListview.showList();
        // The rows already shown stay; a failed later page is asked for again on the next load-more.
        if (page > 0)
            page--;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onProcess(long total, long current) {

    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to 0 makes onSuccess clear the list before adding the fresh first page.
        page = 0;
        get();
    }

    @Override
    public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
        // With totalPages 3, pages 0, 1 and 2 are fetched. Once page is 2, the test 2 < 2 fails
        // and only the spinner is hidden.
        if (page < totalPages - 1) {
            page++;
            get();
        } else {
            vvListview.hideMoreProgress();
        }
    }
}
