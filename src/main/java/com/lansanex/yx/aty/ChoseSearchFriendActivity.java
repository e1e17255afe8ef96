/*
 * Lets the user pick a friend by searching users by nickname. The first start, every edit of the
 * query box and a pull-to-refresh each set page to 0 and post a search, and load-more asks for the
 * next page. onSuccess replaces the rows for page 0 and appends them for any later page, while
 * onFail steps back a page that was advanced. Tapping a row returns that row's id and nickname as
 * RESULT_OK and closes the screen. The page field is shared by the request builder and the reply
 * handlers, so it must be set before get is called.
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
import com.lansanex.yx.adapter.ChoseSearchUserAdapter;
import com.lansanex.yx.api.Api;
import com.lansanex.yx.listener.LatestUpdateView;
import com.lansanex.yx.bean.httpresult.QingKeResult;
import com.lansanex.yx.util.UIHelp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoseSearchFriendActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {
    @Bind(R.id.vv_listview)
    public SuperListview vvListview;
    @Bind(R.id.vv_et_query)
    public EditText vv_et_query;
    @Bind(R.id.vv_ib_search_clear)
    public ImageButton vv_ib_search_clear;
    public static int CHOSE_REQUEST = 312125112;
    private ChoseSearchUserAdapter adapter;
    private List<QingKeResult.Data> mData = new ArrayList<>();
    /**
     * page is the zero-based page last asked for; totalPages comes from the latest successful
     * reply and is 0 until then.
     */
    private int page = 0, totalPages;
    /** Shows only the reply to the latest request, whatever order the replies come in. */
    private final LatestUpdateView latest = new LatestUpdateView();
    private String key = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chosesearch_friend);
        ButterKnife.bind(this);
        initView();
        initData();
        vvListview.showProgress();
        page = 0;
        get();
    }

    /**
     * Builds the request from the current page, a fixed page size of 20, the query box text as it
     * stands at this moment, and gpsaddr.
     */
    public void get() {
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);//页码
        map.put("size", "20");//每页显示条数
        map.put("nickname", vv_et_query.getText().toString());
        map.put("gpsaddr", gpsaddr);
        Api.post("http://app-server.example/app/user/addFriends", this, map, latest.of(this));
    }

    @Override
    public void initView() {
        vv_et_query.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing shows the clear button and emptying the box hides it; INVISIBLE keeps its
                // space in the layout. Every change, including the one made by clearSearch, starts
                // a new search from page 0.
                if (s.length() > 0) {
                    vv_ib_search_clear.setVisibility(View.VISIBLE);
                } else {
                    vv_ib_search_clear.setVisibility(View.INVISIBLE);
                }
                page = 0;
                get();
            }
        });
    }

    @OnClick(R.id.vv_ib_search_clear)
    public void clearSearch() {
        // Clearing the text fires afterTextChanged, which hides this button and searches again
        // with an empty nickname.
        vv_et_query.getText().clear();
    }

    @Override
    public void initData() {
        adapter = new ChoseSearchUserAdapter(this, mData);
        UIHelp.setSuperListView(vvListview, adapter, this, this, "");
        vvListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mData directly, so the row order must match the list handed to
                // the adapter. The activity's own intent carries the result back.
                getIntent().putExtra("uid", mData.get(position).getId());
                getIntent().putExtra("name", mData.get(position).getNickname());
                setResult(RESULT_OK, getIntent());
                finish();

            }
        });
    }

    @Override
    public void onSuccess(String msg) {
        vvListview.showList();
        QingKeResult result = new Gson().fromJson(msg, QingKeResult.class);
        // Page 0 means a new search or a refresh, so the old rows are dropped; any later page is
        // appended to what is shown.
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
        // Pages are zero-based. With totalPages 3, pages 0 and 1 advance to 1 and 2; at page 2 the
        // test 2 < 2 fails, so only the load-more spinner is hidden.
        if (page < totalPages - 1) {
            page++;
            get();
        } else {
            vvListview.hideMoreProgress();
        }
    }
}
