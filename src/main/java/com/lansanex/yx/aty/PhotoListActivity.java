/*
 * Paged album screen for the user whose id arrives in the "id" intent extra. get() posts the
 * current page, 20 items per page, and the reply reaches onSuccess or onFail through latest. Page
 * 0 replaces mData, later pages append to it, and the totalPages value in each reply bounds
 * load-more. Pull-to-refresh resets page to 0 and load-more advances it, so page must already hold
 * the wanted page when get() is called. The add button shows only on the signed-in user's own
 * album.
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
import com.lansanex.yx.adapter.PhotolistAdapter;
import com.lansanex.yx.api.Api;
import com.lansanex.yx.listener.LatestUpdateView;
import com.lansanex.yx.bean.httpresult.PhotoListResult;
import com.lansanex.yx.util.PreferencesUtils;
import com.lansanex.yx.util.UIHelp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhotoListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        OnMoreListener {
    @Bind(R.id.vv_listview)
    SuperListview vvListview;
    private PhotolistAdapter adapter;
    private int totalPages;
    private List<PhotoListResult.Data> mData = new ArrayList<>();
    @Bind(R.id.back)
    RelativeLayout back;

    @Bind(R.id.tv_add)
    TextView tvAdd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photolist);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * Zero-based; get() requests this page, and onSuccess uses it to decide between replacing and
     * appending.
     */
    private int page = 0;
    /** Shows only the reply to the latest request, whatever order the replies come in. */
    private final LatestUpdateView latest = new LatestUpdateView();

    public void get() {
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("size", "20");
        map.put("userid", getIntent().getStringExtra("id"));
        Api.post("http://api.example/app/user/albumList",
                PhotoListActivity.this, map, latest.of(this));
    }


    @Override
    public void initView() {
        // The "id" extra must be present, since equals is called on it; initData passes the same
        // comparison to the adapter.
        if(getIntent().getStringExtra("id").equals(PreferencesUtils.getString(this, PreferencesUtils.USERID))){
            tvAdd.setVisibility(View.VISIBLE);
        }else{
            tvAdd.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        adapter = new PhotolistAdapter(PhotoListActivity.this, mData,
                (getIntent().getStringExtra("id")).equals(PreferencesUtils.getString(this, PreferencesUtils.USERID)) );
        UIHelp.setSuperListView(vvListview, adapter, this, this, "");
        // The first load is page 0, so onSuccess clears mData before adding the rows.
        vvListview.showProgress();
        get();
    }

    @Override
    public void onSuccess(String msg) {
        vvListview.showList();
        PhotoListResult result = new Gson().fromJson(msg, PhotoListResult.class);
        if (page == 0) {
            mData.clear();
        }
        mData.addAll(result.data);
        adapter.notifyDataSetChanged();
        // totalPages is known only after a reply arrives; until then it is 0, and onMoreAsked asks
        // for nothing more.
        totalPages=result.totalPages;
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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

        }
    }

    @OnClick(R.id.tv_add)
    public void onClick() {
        UIHelp.toPublishPost(this);
    }

    @Override
    public void onRefresh() {
        page = 0;
        get();
    }

    @Override
    public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
        // page is zero-based, so with totalPages 3 the loads run 0, 1, 2. At page 2 the test 2 < 2
        // fails, and the more-progress is only hidden.
        if(page<totalPages-1){
            page++;
            get();
        }else{
            vvListview.hideMoreProgress();
        }
    }
}
