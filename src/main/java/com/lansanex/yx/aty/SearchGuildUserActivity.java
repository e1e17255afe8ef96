/*
 * Shows a guild-member search screen filled with six sample rows built in code. onCreate binds the
 * views, then initView attaches a watcher to the query box and initData builds the rows and the
 * adapter. The watcher shows the clear button only while the box holds text, and it hides the list
 * on every edit. The network callbacks inherited from the base class are left empty.
 */
package com.lansanex.yx.aty;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raltaren.superlistview.SuperListview;
import com.lansanex.yx.R;
import com.lansanex.yx.adapter.SearchGuildUserAdapter;
import com.lansanex.yx.bean.temp.FriendBean;
import com.lansanex.yx.config.C;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索公会用户
 */
public class SearchGuildUserActivity extends BaseActivity {
    @Bind(R.id.vv_listview)
    public SuperListview vv_listview;

    private SearchGuildUserAdapter adapter;
    /**
     * Backs the adapter and is filled once, in initData.
     */
    private List<FriendBean> mData = new ArrayList<>();
    @Bind(R.id.vv_et_query)
    public EditText vv_et_query;
    @Bind(R.id.vv_ib_search_clear)
    public ImageButton vv_ib_search_clear;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_guilduser);
        // Binding must come before initView and initData, because both use the bound views.
        ButterKnife.bind(this);
        initView();
        initData();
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
                // An empty box hides the clear button, so clearing the box through clearSearch
                // also hides the button.
                if (s.length() > 0) {
                    vv_ib_search_clear.setVisibility(View.VISIBLE);
                } else {
                    vv_ib_search_clear.setVisibility(View.INVISIBLE);
                }

                vv_listview.setVisibility(View.INVISIBLE);
            }
        });
    }

    /**
     * 清空搜索内容
     */
    @OnClick(R.id.vv_ib_search_clear)
    public void clearSearch() {
        // Clearing the Editable fires afterTextChanged, which then hides this button and the list.
        vv_et_query.getText().clear();
    }

    @Override
    public void initData() {
        //假数据

        for (int i = 0; i < 6; i++) {
            FriendBean f = new FriendBean();
            // Even i (0, 2, 4) gives rows 1, 3 and 5 an add flag of true.
            f.setAdd(i % 2 == 0 ? true : false);
            f.setNickname("公会成员" + (i + 1));
            // C.icon_urls needs at least six entries, one per row. A shorter array throws
            // ArrayIndexOutOfBoundsException when i reaches its length.
            f.setIcon_url(C.icon_urls[i]);
            mData.add(f);
        }

        adapter = new SearchGuildUserAdapter(SearchGuildUserActivity.this, mData, R.layout.item_searchguilduser);

        vv_listview.setAdapter(adapter);

    }


    @Override
    public void onSuccess(String msg) {

    }

    @Override
    public void onFail(String msg, int errInt) {

    }

    @Override
    public void onProcess(long total, long current) {

    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
