/*
 * Lists the user's vouchers in a SuperListview, one page at a time. get posts the current page, a
 * size of 20 and status 0, and hands the reply to LatestUpdateView, which passes only the newest
 * request's reply on to this activity's callbacks. onSuccess fills or extends mData. onRefresh
 * resets the page to 0. onMoreAsked moves to the next page while pages remain, and onFail steps a
 * failed page back.
 */
package com.lansanex.yx.aty;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.google.gson.Gson;
import com.raltaren.superlistview.OnMoreListener;
import com.raltaren.superlistview.SuperListview;
import com.lansanex.yx.R;
import com.lansanex.yx.adapter.DijialistAdapter;
import com.lansanex.yx.api.Api;
import com.lansanex.yx.listener.LatestUpdateView;
import com.lansanex.yx.bean.httpresult.DijiaListResult;
import com.lansanex.yx.util.UIHelp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的抵价券: the user's vouchers (status "0"), 20 a page, with pull-to-refresh and load-more.
 */
public class UserDijiaActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener, View.OnClickListener {

    SuperListview vvListview;
    private DijialistAdapter adapter;
    private List<DijiaListResult.Data> mData = new ArrayList<>();
    /**
     * Zero-based page index sent to the server. 0 is the first page.
     */
    private int page = 0;
    /**
     * The number of pages given by the last successful reply. It stays 0 until a reply arrives.
     */
    private int totalPages;
    /** Shows only the reply to the latest request, whatever order the replies come in. */
    private final LatestUpdateView latest = new LatestUpdateView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userdijia);
        initView();
        initData();
    }

    public void get() {
        Map<String, String> map = new HashMap<>();
        // The page number is sent as a decimal string, so page 2 becomes "2".
        map.put("page", "" + page);
        map.put("size", "20");
        map.put("status", "0");
        Api.post("http://app-server.example/app/user/getVolume", this, map, latest.of(this));
    }

    @Override
    public void initView() {
        vvListview = (SuperListview) findViewById(R.id.vv_listview);
        findViewById(R.id.back).setOnClickListener(this);
    }

    @Override
    public void initData() {
        adapter = new DijialistAdapter(this, 0, mData);
        // The two this arguments are the refresh listener and the load-more listener, both
        // implemented by this class.
        UIHelp.setSuperListView(vvListview, adapter, this, this, "");
        // The progress view stays until onSuccess or onFail calls showList.
        vvListview.showProgress();
        get();
    }

    @Override
    public void onSuccess(String msg) {
        vvListview.showList();
        DijiaListResult result = new Gson().fromJson(msg, DijiaListResult.class);
        // Page 0 (first load or refresh) replaces the rows. Later pages append.
        if (page == 0) {
            mData.clear();
        }
        mData.addAll(result.data);
        adapter.notifyDataSetChanged();
        // totalPages is taken from every reply, so onMoreAsked always works from the latest count.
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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Resetting the page to 0 makes onSuccess clear the old rows instead of appending to them.
        page = 0;
        get();
    }

    @Override
    public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
        // With totalPages 3, pages 0 to 2 load; before any response totalPages is 0, so no more is
        // loaded.
        if (page < totalPages - 1) {
            // The page is raised before get because get reads it. If the request fails, onFail
            // lowers it again.
            page++;
            get();
        } else {
            vvListview.hideMoreProgress();
        }
    }
}
