/*
 * Shows a paged list of treat events and opens one event's details on tap. get posts the current
 * page, a size of 20, the static filter fields, a type taken from the "title" extra, and gpsaddr.
 * Replies arrive through the latest wrapper. A reply for page 0 replaces the list, and later pages
 * are appended. Pull-to-refresh and any RESULT_OK return restart from page 0, and load-more moves
 * to the next page until totalPages is reached.
 */
package com.lansanex.yx.aty;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.raltaren.superlistview.OnMoreListener;
import com.raltaren.superlistview.SuperListview;
import com.lansanex.yx.R;
import com.lansanex.yx.adapter.QingkeAdapter;
import com.lansanex.yx.api.Api;
import com.lansanex.yx.listener.LatestUpdateView;
import com.lansanex.yx.bean.httpresult.QingKeResult;
import com.lansanex.yx.util.UIHelp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 请客盛宴列表页
 */
public class QingkeListActivity extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener  {
    /**
     * Static, so the values are shared by every instance and outlive the screen; initView resets
     * all six to "" each time the screen is created.
     */
    public static String theme = "";
    public static String sex = "";
    public static String age = "";
    public static String height = "";
    public static String region = "";
    public static String time = "";
    @Bind(R.id.back)
    RelativeLayout back;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_addfriend)
    TextView tvSxuan;
    @Bind(R.id.vv_listview)
    SuperListview vvListview;
    private int totalPages;
    private QingkeAdapter adapter;
    private List<QingKeResult.Data> mData = new ArrayList<>();
    /**
     * Zero-based page index that get sends; onSuccess treats 0 as "replace the list".
     */
    private int page = 0;
    /** Shows only the reply to the latest request, whatever order the replies come in. */
    private final LatestUpdateView latest = new LatestUpdateView();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_qingkelist);
        ButterKnife.bind(this);
        initLbs();
        initView();
        initData();
        vvListview.showProgress();
        page = 0;
        get();
    }

    public void get() {
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("size", "20");
        // The choice "不限" is sent as an empty string; region is sent as it is, without that
        // conversion.
        map.put("theme", theme.equals("不限") ? "" : theme);
        map.put("sex", sex.equals("不限") ? "" : sex);
        map.put("age", age.equals("不限") ? "" : age);
        map.put("height", height.equals("不限") ? "" : height);
        map.put("region", region);
        map.put("time", time.equals("不限") ? "" : time);
        // A title extra of "请客" sends type "0" and any other title sends "1"; the same extra
        // becomes the screen title in initView.
        map.put("type", getIntent().getStringExtra("title").equals("请客") ? "0" : "1");
        map.put("gpsaddr", gpsaddr);

        // Replies reach onSuccess and onFail below through the wrapper, not directly.
        Api.post("http://app-server.example/app/activity/treatList", this, map, latest.of(this));

    }

    @Override
    public void initView() {
        tvTitle.setText(getIntent().getStringExtra("title"));
        // Clearing the static filters stops choices from an earlier visit being applied to this
        // list.
        theme = "";
        sex = "";
        age = "";
        height = "";
        region = "";
        time = "";

    }

    @Override
    public void initData() {
        adapter = new QingkeAdapter(this, mData);
        UIHelp.setSuperListView(vvListview, adapter, this, this, "");
        vvListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row's position is turned into its event id through the adapter, and
                // that id opens the details screen.
                UIHelp.toQingkeDetails(QingkeListActivity.this, adapter.getItem(position).getId());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result of RESULT_OK shows the refresh spinner and reloads from page 0, so changed
        // filters take effect.
        if (resultCode == RESULT_OK) {
            vvListview.getSwipeToRefresh().setRefreshing(true);
            page = 0;
            get();
        }
    }

    @Override
    public void onSuccess(String msg) {
        vvListview.showList();
        QingKeResult result = new Gson().fromJson(msg, QingKeResult.class);
        // Example: page 0 with 20 rows replaces everything, and page 1 then adds its rows after
        // those 20.
        if (page == 0) mData.clear();
        mData.addAll(result.data);
        adapter.notifyDataSetChanged();
        // Stored for onMoreAsked, which uses it to decide whether another page exists.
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
    public void onRefresh() {
        page = 0;
        get();
    }

    @Override
    public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
        // With totalPages 3, pages 1 and 2 are requested; at page 2 the test 2 < 2 fails and only
        // the progress is hidden.
        if (page < totalPages - 1) {
            page++;
            get();
        } else {
            vvListview.hideMoreProgress();
        }
    }

    @OnClick({ R.id.tv_addfriend, R.id.back })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_addfriend:
                // Opens the filter screen; its RESULT_OK return makes onActivityResult reload.
                UIHelp.toQingkeShaiXuan(this);
                break;
            case R.id.back:
                finish();
                break;
        }
    }
}
