/*
 * Shows the comments for the item whose id arrives in the intent extra "id", twenty per page. get
 * posts the current page with that id sent as aid. initData, onResume and pull-to-refresh request
 * page 0, and load-more advances page while pages remain. onSuccess replaces the list on page 0
 * and appends later pages, and onFail steps page back so the same page is asked for again. The
 * tv_add button passes the same id to UIHelp.toAddCommnet.
 */
package com.lansanex.yx.aty;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.raltaren.superlistview.OnMoreListener;
import com.raltaren.superlistview.SuperListview;
import com.lansanex.yx.R;
import com.lansanex.yx.adapter.CommentlistAdapter;
import com.lansanex.yx.api.Api;
import com.lansanex.yx.listener.LatestUpdateView;
import com.lansanex.yx.bean.httpresult.CommentListResult;
import com.lansanex.yx.util.UIHelp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {

    @Bind(R.id.back)
    RelativeLayout back;
    @Bind(R.id.vv_listview)
    SuperListview vvListview;

    private CommentlistAdapter adapter;
    private List<CommentListResult.Data> mData = new ArrayList<>();
    private int page = 0;
    /** Shows only the reply to the latest request, whatever order the replies come in. */
    private final LatestUpdateView latest = new LatestUpdateView();
    /**
     * Updated only by onSuccess. While it is 0 or 1, load-more sends no request.
     */
    private int totalPages;
    @Bind(R.id.tv_add)
    TextView tvAdd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commentlist);
        ButterKnife.bind(this);
        initView();
        // initData requests page 0 and onResume requests it again, so opening the screen sends two
        // page-0 requests; the reply to the later one fills the list.
        initData();
    }

    public void get() {
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);//页码
        map.put("size", "20");//每页显示条数
        map.put("aid", getIntent().getStringExtra("id"));
        Api.post("http://app-server.example/app/activity/commentList", this, map, latest.of(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on every return to the foreground, so the list is fetched again from page
        // 0 each time the screen comes back into view. Any later pages loaded before are dropped
        // when that reply clears mData.
        page = 0;
        get();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The adapter gets the same id extra, together with the list it displays.
        adapter = new CommentlistAdapter(this, mData, getIntent().getStringExtra("id"));
        UIHelp.setSuperListView(vvListview, adapter, this, this, "");
        vvListview.showProgress();
        get();
    }

    @Override
    public void onSuccess(String msg) {
        vvListview.showList();
        CommentListResult result = new Gson().fromJson(msg, CommentListResult.class);
        // A page-0 reply replaces every row, so repeated page-0 requests never double the list.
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

    @OnClick({R.id.back})
    public void onClick(View view) {
        // Only the back id is handled; any other id does nothing.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @OnClick(R.id.tv_add)
    public void onClick() {
        UIHelp.toAddCommnet(this, getIntent().getStringExtra("id"), getIntent().getStringExtra("id"), "0", "", "发布评论");

    }

    @Override
    public void onRefresh() {
        page = 0;
        get();
    }

    @Override
    public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
        // Paging is zero-based. With totalPages 4, the last page asked for is 3, and after that
        // only the load-more spinner is hidden.
        if (page < totalPages - 1) {
            page++;
            get();
        } else {
            vvListview.hideMoreProgress();
        }
    }
}
