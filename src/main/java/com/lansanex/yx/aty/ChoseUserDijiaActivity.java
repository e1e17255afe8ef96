/*
 * Shows a paged list fetched with status 0 and returns the amount and text chosen in the adapter
 * to the caller. initView builds the adapter over mData, shows the progress view and asks for page
 * 0. Pull-to-refresh restarts at page 0, and load-more advances page while pages remain. onSuccess
 * replaces the list on page 0 and appends later pages, and onFail steps page back. Pressing tv_go
 * puts the adapter's money and string into the activity's own intent and finishes with RESULT_OK.
 */
package com.lansanex.yx.aty;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.raltaren.superlistview.OnMoreListener;
import com.raltaren.superlistview.SuperListview;
import com.lansanex.yx.R;
import com.lansanex.yx.adapter.ChoseDijialistAdapter;
import com.lansanex.yx.api.Api;
import com.lansanex.yx.listener.LatestUpdateView;
import com.lansanex.yx.bean.httpresult.DijiaListResult;
import com.lansanex.yx.util.UIHelp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoseUserDijiaActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {

    @Bind(R.id.vv_listview)
    SuperListview vvListview;
    public static int TEXT_REQUEST = 142155112;
    private ChoseDijialistAdapter adapter;
    private List<DijiaListResult.Data> mData = new ArrayList<>();
    private int page = 0;
    /** Shows only the reply to the latest request, whatever order the replies come in. */
    private final LatestUpdateView latest = new LatestUpdateView();
    /**
     * Set from each successful reply. Until the first reply it is 0, so load-more only hides its
     * spinner.
     */
    private int totalPages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chosedijia);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void initView() {
        adapter = new ChoseDijialistAdapter(this, 0, mData);
        UIHelp.setSuperListView(vvListview, adapter, this, this, "");
        vvListview.showProgress();
        get();
    }

    public void get() {
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);//页码
        map.put("size", "20");//每页显示条数
        map.put("status", "0");
        Api.post("http://app-server.example/app/user/getVolume", this, map, latest.of(this));
    }

    @Override
    public void initData() {

    }

    @Override
    public void onRefresh() {
        page = 0;
        get();
    }

    @Override
    public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
        // With totalPages 2, page 0 moves to 1 and is fetched; at page 1 the test 1 < 1 fails.
        if (page < totalPages - 1) {
            page++;
            get();
        } else {
            vvListview.hideMoreProgress();
        }
    }

    @Override
    public void onSuccess(String msg) {
        vvListview.showList();
        DijiaListResult result = new Gson().fromJson(msg, DijiaListResult.class);
        // A page-0 reply replaces the rows, so a refresh never shows the old and new data side by
        // side.
        if (page == 0) {
            mData.clear();
        }
        mData.addAll(result.data);
        adapter.notifyDataSetChanged();
        totalPages = result.totalPages;
    }

    /**
     * On failure the current list is kept as it is; a failed later page is asked for again on the
     * next load-more.
     */
    @Override
    public void onFail(String msg, int errInt) {
        vvListview.showList();
        vvListview.hideMoreProgress();
        if (page > 0)
            page--;
    }

    @Override
    public void onProcess(long total, long current) {

    }

    @OnClick(R.id.back)
    public void onClick() {
       finish();
    }

    @OnClick(R.id.tv_go)
    public void ok(){
        // The returned values are read from the adapter's own state, not from mData.
        getIntent().putExtra("money",adapter.getMoney());
        getIntent().putExtra("text",adapter.getString());
        setResult(RESULT_OK,getIntent());
        finish();
    }
}
