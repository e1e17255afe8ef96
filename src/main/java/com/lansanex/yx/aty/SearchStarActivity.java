/*
 * Searches users by nickname as the user types, loading results from the user/lucky endpoint in
 * pages of 20. Every request goes through get, which reads the current page and the query text at
 * send time. Edits, pull-to-refresh and the first load reset page to 0, while load-more moves it
 * forward. Replies arrive in onSuccess and onFail, which both read page to decide whether to
 * replace rows, append them or step the page back. latest.of(this) wraps this activity as the
 * reply handler for each post.
 */
package com.lansanex.yx.aty;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.raltaren.superlistview.OnMoreListener;
import com.raltaren.superlistview.SuperListview;
import com.lansanex.yx.R;
import com.lansanex.yx.adapter.StarlistAdapter;
import com.lansanex.yx.api.Api;
import com.lansanex.yx.listener.LatestUpdateView;
import com.lansanex.yx.bean.httpresult.LuckyListResult;
import com.lansanex.yx.util.UIHelp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索好友
 */
public class SearchStarActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {

    @Bind(R.id.vv_listview)
    public SuperListview vvListview;

    private StarlistAdapter adapter;
    private List<LuckyListResult.Data> mData = new ArrayList<>();
    @Bind(R.id.vv_et_query)
    public EditText vv_et_query;
    @Bind(R.id.vv_ib_search_clear)
    public ImageButton vv_ib_search_clear;

    /**
     * Zero-based number of the page last requested. onSuccess and onFail read it, so it must be
     * set before get is called.
     */
    private int page = 0;
    /**
     * Page count from the last successful reply. It stays 0 until a reply arrives, which makes
     * onMoreAsked stop at once.
     */
    private int totalPages;
    /** Shows only the reply to the latest request, whatever order the replies come in. */
    private final LatestUpdateView latest = new LatestUpdateView();
    private String key = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_friend);
        ButterKnife.bind(this);
        initView();
        initData();
        // Shows the progress state until the first reply calls showList.
        vvListview.showProgress();
        page = 0;
        get();
    }

    public void get() {
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("size", "20");
        map.put("gpsaddr", gpsaddr);
        // Sends the box text as it is, so an empty box sends an empty nickname.
        map.put("nickname", vv_et_query.getText().toString());
        Api.post("http://api.example/app/user/lucky", this, map, latest.of(this));
    }

    @Override
    public void initView() {
        vv_et_query.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    vv_ib_search_clear.setVisibility(View.VISIBLE);
                } else {
                    vv_ib_search_clear.setVisibility(View.INVISIBLE);
                }
                // Each edit restarts at page 0, so the reply replaces the list instead of being
                // appended to it.
                page = 0;
                get();
            }
        });
    }

    /**
     * 清空搜索内容
     */
    @OnClick(R.id.vv_ib_search_clear)
    public void clearSearch() {
        vv_et_query.getText().clear();
    }

    @Override
    public void initData() {

        adapter = new StarlistAdapter(SearchStarActivity.this, mData);
        UIHelp.setSuperListView(vvListview, adapter, this, this, "");


        vvListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the details of the user in the tapped row, using the id of the adapter
                // item at that position.
                UIHelp.toUserDetails(SearchStarActivity.this, adapter.getItem(position).getId());
            }
        });

    }


    @Override
    public void onSuccess(String msg) {
        vvListview.showList();
        LuckyListResult result = new Gson().fromJson(msg, LuckyListResult.class);

        // Page 0 replaces the rows and later pages append. For example, after an edit the page-0
        // reply clears the old results first.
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

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    @Override
    public void onRefresh() {
        page = 0;
        get();
    }

    @Override
    public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
        // With totalPages 3, calls at page 0 and page 1 request pages 1 and 2. At page 2 the
        // spinner is hidden and nothing is sent.
        if (page < totalPages - 1) {
            page++;
            get();
        } else {
            vvListview.hideMoreProgress();
        }
    }
}
