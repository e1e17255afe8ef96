/*
 * Shows the system notice list in pages of 20, loaded by posting page and size to the server and
 * appending each reply to mData, which the adapter displays. Opening the screen shows progress,
 * requests page 0 and marks notice messages read. Pull-to-refresh restarts at page 0, and
 * load-more asks for the next page while totalPages allows. Item clicks open the notice with the
 * tapped item's id.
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
import com.lansanex.yx.adapter.NoticeAdapter;
import com.lansanex.yx.api.Api;
import com.lansanex.yx.listener.LatestUpdateView;
import com.lansanex.yx.bean.httpresult.NoticeListResult;
import com.lansanex.yx.util.HXMessageUtils;
import com.lansanex.yx.util.UIHelp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoticeListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {

    @Bind(R.id.back)
    RelativeLayout back;
    @Bind(R.id.vv_listview)
    SuperListview vvListview;

    private NoticeAdapter adapter;
    private List<NoticeListResult.Data> mData = new ArrayList<>();
    /**
     * Zero-based index of the page last requested; get sends it as is.
     */
    private int page = 0;
    /** Shows only the reply to the latest request, whatever order the replies come in. */
    private final LatestUpdateView latest = new LatestUpdateView();
    /**
     * Page count from the latest successful reply. It is 0 until the first reply arrives, so
     * load-more does nothing before then.
     */
    private int totalPages;

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noticelist);
        ButterKnife.bind(this);
        initLbs();
        initView();
        initData();
        // showProgress is replaced by the list in both onSuccess and onFail.
        vvListview.showProgress();
        get();
        //已读消息
        HXMessageUtils.MarkReadNoticeMessage();
    }

    public void get() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("page", "" + page);
        map.put("size", "20");
        Api.post("http://api.example/app/qt/sysMsg", this, map, latest.of(this));
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        adapter = new NoticeAdapter(this, mData);
        UIHelp.setSuperListView(vvListview, adapter, this, this, "");
        vvListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UIHelp.toNotice(NoticeListActivity.this, adapter.getItem(position).getId());
            }
        });
    }

    @Override
    public void onSuccess(String msg) {
        vvListview.showList();
        NoticeListResult noticeListResult = new Gson().fromJson(msg, NoticeListResult.class);
        // Page 0 replaces the list, so a refresh does not duplicate rows; later pages append.
        if (page == 0) {
            mData.clear();
        }
        mData.addAll(noticeListResult.data);
        adapter.notifyDataSetChanged();
        totalPages = noticeListResult.totalPages;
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
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Resetting page before get makes onSuccess clear mData when the reply arrives.
     */
    public void onRefresh() {
        page = 0;
        get();
    }

    @Override
    public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
        // With totalPages 3, pages 0, 1 and 2 are fetched. At page 2 the check 2 < 2 fails, so
        // only the more-progress indicator is hidden.
        if (page < totalPages - 1) {
            page++;
            get();
        } else {
            vvListview.hideMoreProgress();
        }
    }
}
