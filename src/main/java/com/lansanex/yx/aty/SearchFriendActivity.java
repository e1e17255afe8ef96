/*
 * Searches users by nickname and shows the matches in a paged pull-to-refresh list. Every request
 * goes through get, which posts the current page, a page size of 20, the query text and gpsaddr;
 * the reply arrives in onSuccess or onFail through the wrapper from latest. A new query, a refresh
 * or the first load resets page to 0 so the reply replaces the list, while load-more raises page
 * so the reply is appended. Tapping a row opens that user's details.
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
import com.lansanex.yx.adapter.SearchUserAdapter;
import com.lansanex.yx.api.Api;
import com.lansanex.yx.listener.LatestUpdateView;
import com.lansanex.yx.bean.httpresult.QingKeResult;
import com.lansanex.yx.util.UIHelp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchFriendActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,OnMoreListener {

    public  @Bind(R.id.vv_listview)
    SuperListview vvListview;
    public @Bind(R.id.vv_et_query)
    EditText vv_et_query;
    public @Bind(R.id.vv_ib_search_clear)
    ImageButton vv_ib_search_clear;
    /**
     * Backing list shared with the adapter; it is changed in place and the adapter is notified,
     * never replaced.
     */
    private List<QingKeResult.Data> mData=new ArrayList<>();
    private SearchUserAdapter adapter;
    /**
     * Zero-based index of the page last asked for; onSuccess reads it to choose between replacing
     * and appending.
     */
    private int page=0;
    private String key="";
    private int totalPages;
    /** Shows only the reply to the latest request, whatever order the replies come in. */
    private final LatestUpdateView latest = new LatestUpdateView();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_friend);

        ButterKnife.bind(this);
        // initData must run before get, since onSuccess and onFail notify the adapter it creates.
        initView();
        initData();

        vvListview.showProgress();

        page=0;
        get();
    }

    public void get(){
        Map<String,String> map=new HashMap<>();
        map.put("page", ""+page);
        map.put("size", "20");
        map.put("nickname", vv_et_query.getText().toString());
        map.put("gpsaddr",gpsaddr);
        Api.post("http://api.sample.example/app/user/addFriends",this,map,latest.of(this));
    }

    @Override
    public void initView() {
        vv_et_query.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button shows only while there is text; INVISIBLE keeps its space in
                // the layout.
                if (s.length() > 0) {
                    vv_ib_search_clear.setVisibility(View.VISIBLE);
                } else {
                    vv_ib_search_clear.setVisibility(View.INVISIBLE);
                }

                // Every edit, including the one made by clearSearch, restarts from the first page,
                // so each typed character sends its own request.
                page=0;
                get();
            }
        });
    }

    @OnClick(R.id.vv_ib_search_clear)
    public void clearSearch()
    {
        vv_et_query.getText().clear();
    }

    @Override
    public void initData() {
        adapter=new SearchUserAdapter(this,mData);
        UIHelp.setSuperListView(vvListview,adapter,this,this,"");
        vvListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UIHelp.toUserDetails(SearchFriendActivity.this,adapter.getItem(position).getId());
            }
        });
    }

    @Override
    public void onSuccess(String result) {
        vvListview.showList();
        QingKeResult results=new Gson().fromJson(result, QingKeResult.class);
        // Page 0 means a fresh query or a refresh, so the old rows are dropped before the new ones
        // are added.
        if (page==0){
            mData.clear();
        }
        mData.addAll(results.data);
        adapter.notifyDataSetChanged();
        // totalPages from the latest reply bounds later load-more requests.
        totalPages=results.totalPages;
    }

    @Override
    public void onFail(String result, int errorno) {
        vvListview.showList();
        // The rows already shown stay; a failed later page is asked for again on the next load-more.
        if (page > 0)
            page--;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onProcess(long progress, long total) {

    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    @Override
    public void onRefresh() {
        page=0;
        get();
    }

    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        // With totalPages 3, pages 0 and 1 may advance; at page 2 the test 2 < 2 fails and the
        // more-spinner is hidden instead. While totalPages is still 0, no load-more is sent.
        if (page<totalPages-1){
            page++;
            get();
        }else {
            vvListview.hideMoreProgress();
        }
    }
}
