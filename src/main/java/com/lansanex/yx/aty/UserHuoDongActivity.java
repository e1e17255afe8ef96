/*
 * Shows one user's treats and parties in a single SuperListview that switches between two
 * adapters. showTab swaps in the chosen adapter and reloads page 0 of that kind. get picks both
 * the endpoint and the callback by tab: treat replies go to this activity's own callbacks and
 * party replies go to partyView. Each callback set touches only its own list, page and total,
 * while tab decides which of them refresh, load-more and item clicks use. onCreate must run
 * initData before showTab(0), because showTab needs the adapters.
 */
package com.lansanex.yx.aty;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lansanex.yx.R;
import com.lansanex.yx.adapter.PartylistAdapter;
import com.lansanex.yx.adapter.QingkeAdapter;
import com.lansanex.yx.api.Api;
import com.lansanex.yx.bean.httpresult.PartyResult;
import com.lansanex.yx.bean.httpresult.QingKeResult;
import com.lansanex.yx.listener.HttpUpdateView;
import com.lansanex.yx.util.UIHelp;
import com.raltaren.superlistview.OnMoreListener;
import com.raltaren.superlistview.SuperListview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The treats and the parties of the user whose id arrives as the "id" extra, 20 per page, in one
 * list switched by the 请客 and 派对 tabs. Each kind keeps its own rows and page, so a reply that
 * arrives after a switch lands in its own list.
 */
public class UserHuoDongActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {

    private TextView tvQingke;
    private TextView tvParty;
    private SuperListview vvListview;

    /**
     * Both adapters live as long as the screen and are swapped under the one list. Rows already
     * loaded for a tab stay visible when it is shown again, until its new reply replaces them.
     */
    private QingkeAdapter qingkeAdapter;
    private PartylistAdapter partyAdapter;
    private List<QingKeResult.Data> qingkeData = new ArrayList<>();
    private List<PartyResult.Data> partyData = new ArrayList<>();
    // 0 shows the treats, 1 the parties
    private int tab = 0;
    /**
     * The zero-based page of the treat list and the page count from its last reply. The party pair
     * below works the same way.
     */
    private int qingkePage = 0;
    private int qingkeTotalPages;
    private int partyPage = 0;
    private int partyTotalPages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userhuodong);
        initView();
        initData();
        // This runs after initData so the adapters exist. It loads the first page of treats.
        showTab(0);
    }

    @Override
    public void initView() {
        tvQingke = (TextView) findViewById(R.id.tv_qingke);
        tvParty = (TextView) findViewById(R.id.tv_party);
        vvListview = (SuperListview) findViewById(R.id.vv_listview);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvQingke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(0);
            }
        });
        tvParty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(1);
            }
        });
    }

    @Override
    public void initData() {
        qingkeAdapter = new QingkeAdapter(this, qingkeData);
        partyAdapter = new PartylistAdapter(this, partyData);
        // The treat adapter is attached first. showTab replaces it on every switch.
        UIHelp.setSuperListView(vvListview, qingkeAdapter, this, this, "");
        vvListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // tab decides which adapter the clicked position is read from, and that adapter is
                // the one showTab put under the list.
                if (tab == 0) {
                    UIHelp.toQingkeDetails(UserHuoDongActivity.this, qingkeAdapter.getItem(position).getId());
                } else {
                    UIHelp.toParty(UserHuoDongActivity.this, partyAdapter.getItem(position).getId());
                }
            }
        });
    }

    /**
     * Puts the tab's adapter under the list, marks the tab and reloads its first page.
     */
    private void showTab(int t) {
        tab = t;
        // With t equal to 1, 派对 gets main_color and 请客 gets text_tips_color.
        tvQingke.setTextColor(getResources().getColor(t == 0 ? R.color.main_color : R.color.text_tips_color));
        tvParty.setTextColor(getResources().getColor(t == 1 ? R.color.main_color : R.color.text_tips_color));
        vvListview.setAdapter(t == 0 ? qingkeAdapter : partyAdapter);
        vvListview.showProgress();
        // Only the chosen tab's page is reset. The other tab keeps its page until it is shown
        // again, and then showTab resets it too.
        if (t == 0) {
            qingkePage = 0;
        } else {
            partyPage = 0;
        }
        get();
    }

    /**
     * Requests the shown tab's current page, with the same keys the profile screen sends.
     */
    private void get() {
        Map<String, String> map = new HashMap<>();
        // On tab 1 with partyPage 2, this sends page "2".
        map.put("page", (tab == 0 ? qingkePage : partyPage) + "");
        map.put("size", "20");
        map.put("userid", getIntent().getStringExtra("id"));
        map.put("gpsaddr", gpsaddr);
        if (tab == 0) {
            // The callback is chosen together with the endpoint. Each reply is therefore parsed as
            // its own type even if the tab changes before it arrives.
            Api.post("http://app-server.example/app/activity/myTreatList", this, map, this);
        } else {
            Api.post("http://app-server.example/app/activity/myParty", this, map, partyView);
        }
    }

    /**
     * Treat replies: page 0 replaces the rows, later pages append.
     */
    @Override
    public void onSuccess(String msg) {
        vvListview.showList();
        QingKeResult result = new Gson().fromJson(msg, QingKeResult.class);
        // This reads qingkePage, not tab, so a treat reply that arrives after a switch still
        // decides correctly whether to clear or append.
        if (qingkePage == 0) qingkeData.clear();
        qingkeData.addAll(result.data);
        qingkeAdapter.notifyDataSetChanged();
        // The treat total is updated only by treat replies, so onMoreAsked for the treat tab never
        // uses the party count.
        qingkeTotalPages = result.totalPages;
    }

    @Override
    public void onFail(String msg, int errInt) {
        vvListview.showList();
        // The rows already shown stay; a failed later page is asked for again on the next load-more.
        if (qingkePage > 0)
            qingkePage--;
        qingkeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onProcess(long total, long current) {

    }

    /**
     * Party replies, handled like the treat ones.
     */
    private HttpUpdateView partyView = new HttpUpdateView() {
        @Override
        public void onSuccess(String msg) {
            vvListview.showList();
            PartyResult result = new Gson().fromJson(msg, PartyResult.class);
            if (partyPage == 0) partyData.clear();
            partyData.addAll(result.data);
            partyAdapter.notifyDataSetChanged();
            partyTotalPages = result.totalPages;
        }

        @Override
        public void onFail(String msg, int errInt) {
            vvListview.showList();
            if (partyPage > 0)
                partyPage--;
            partyAdapter.notifyDataSetChanged();
        }

        @Override
        public void onProcess(long total, long current) {

        }
    };

    @Override
    public void onRefresh() {
        // A refresh acts only on the tab in view. The hidden tab's rows and page are not touched.
        if (tab == 0) {
            qingkePage = 0;
        } else {
            partyPage = 0;
        }
        get();
    }

    /**
     * Pages count from zero, so the last one is totalPages - 1.
     */
    @Override
    public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
        // On the party tab with partyPage 1 and partyTotalPages 2, the last index is 1, so the
        // test fails and the more spinner is hidden instead. Before any reply the total is 0, so
        // nothing more is loaded.
        if (tab == 0 && qingkePage < qingkeTotalPages - 1) {
            qingkePage++;
            get();
        } else if (tab == 1 && partyPage < partyTotalPages - 1) {
            partyPage++;
            get();
        } else {
            vvListview.hideMoreProgress();
        }
    }
}
