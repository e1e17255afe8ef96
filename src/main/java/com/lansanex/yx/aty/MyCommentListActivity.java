/*
 * Shows the user's comments as a paged list, 20 rows per request. page is shared state: onRefresh
 * resets it to 0, onMoreAsked advances it while pages remain, and get posts whatever page holds at
 * that moment. onSuccess clears the list on page 0 and appends otherwise, then stores totalPages
 * for the next load-more check. Opening the screen also marks comment messages as read.
 */
package com.lansanex.yx.aty;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.raltaren.superlistview.OnMoreListener;
import com.raltaren.superlistview.SuperListview;
import com.lansanex.yx.R;
import com.lansanex.yx.adapter.MyCommentlistAdapter;
import com.lansanex.yx.api.Api;
import com.lansanex.yx.listener.LatestUpdateView;
import com.lansanex.yx.bean.httpresult.MyCommentListResult;
import com.lansanex.yx.util.HXMessageUtils;
import com.lansanex.yx.util.UIHelp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCommentListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {

    @Bind(R.id.vv_listview)
    SuperListview vvListview;
    private MyCommentlistAdapter adapter;
    private List<MyCommentListResult.Data> mData = new ArrayList<>();
    /**
     * Zero-based. onSuccess and onFail read its current value, not the value sent with the
     * request.
     */
    private int page = 0;
    /** Shows only the reply to the latest request, whatever order the replies come in. */
    private final LatestUpdateView latest = new LatestUpdateView();
    @Bind(R.id.back)
    RelativeLayout back;
    /**
     * Stays 0 until the first success, so an early onMoreAsked tests 0 < -1, which is false, and
     * only hides the more-progress.
     */
    private int totalPages;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycomment);
        ButterKnife.bind(this);
        initLbs();
        initView();
        initData();
        // The progress shown here is replaced by showList in either onSuccess or onFail.
        vvListview.showProgress();
        get();
        HXMessageUtils.MarkReadCommentMessage();
    }

    public void get() {
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("size", "20");
        // Replies pass through latest, so a late reply to an older page cannot overwrite a newer
        // one.
        Api.post("http://app-server.example/app/activity/myCommentList", this, map, latest.of(this));
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The adapter is given mData itself, so the changes in onSuccess show after
        // notifyDataSetChanged.
        adapter = new MyCommentlistAdapter(this, mData);
        UIHelp.setSuperListView(vvListview, adapter, this, this, "");
        vvListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the party screen for the aid of the tapped row's item.
                UIHelp.toParty(MyCommentListActivity.this, adapter.getItem(position).getAid());
            }
        });
    }

    @Override
    public void onSuccess(String msg) {
        vvListview.showList();
        MyCommentListResult result = new Gson().fromJson(msg, MyCommentListResult.class);
        // A refresh sets page to 0, so its reply replaces the old rows instead of adding to them.
        if (page == 0) {
            mData.clear();
        }
        mData.addAll(result.data);
        adapter.notifyDataSetChanged();
        // Updated on every success, so a server-side change in page count takes effect on the next
        // load-more.
        totalPages = result.totalPages;
    }

    @Override
    public void onFail(String msg, int errInt) {
        vvListview.showList();
        // The rows already shown stay; a failed later page is asked for again on the next load-more.
        if (page > 0)
            page--;
        // The list view is refreshed with whatever rows are already held, without any change to
        // them.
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
        // The old rows stay visible until the page-0 reply clears them in onSuccess.
        page = 0;
        get();
    }

    @Override
    public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
        // With totalPages 3, pages 0, 1 and 2 load; at page 2 the test 2 < 2 fails and only the
        // more-progress is hidden.
        if (page < totalPages - 1) {
            page++;
            get();
        } else {
            vvListview.hideMoreProgress();
        }
    }
}
