/*
 * Switches three fragments in one container from a bottom bar of three labels, and answers a
 * posted share event by opening a chooser. The arrays TAGS, tabs and frags share indexes: index i
 * gives a tab's label, its fragment and the tag that fragment is added under. The screen stays
 * registered with EventBus for its whole life, from onCreate to onDestroy.
 */
package com.lansanex.yx.aty;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.lansanex.yx.R;
import com.lansanex.yx.frag.FindFrag;
import com.lansanex.yx.frag.MessageFrag;
import com.lansanex.yx.frag.MineFrag;
import com.lansanex.yx.util.VVEvents;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Home screen: a bottom bar of three tabs, 发现 (FindFrag), 消息 (MessageFrag) and 我的 (MineFrag), each
 * showing its fragment and hiding the others. It also opens Android's share chooser with the app name
 * when a VVEvents.OpenShareMain event is posted. It starts location, so the list screens open on a fix.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    private static final String[] TAGS = {"find", "message", "mine"};
    private TextView[] tabs;
    private Fragment[] frags = new Fragment[3];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Paired with the unregister in onDestroy; without it the bus would keep a reference to a
        // finished screen and go on calling it.
        EventBus.getDefault().register(this);
        // initView must run first, because initData ends in showTab, which colours the tabs array
        // that initView sets up.
        initView();
        initData();
        initLbs();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void initView() {
        tabs = new TextView[]{(TextView) findViewById(R.id.tab_find),
                (TextView) findViewById(R.id.tab_message), (TextView) findViewById(R.id.tab_mine)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
    }

    /**
     * Fragments the manager kept from an earlier instance are reused by tag; the rest are made here.
     * The 发现 tab shows first.
     */
    @Override
    public void initData() {
        FragmentManager manager = getSupportFragmentManager();
        for (int i = 0; i < TAGS.length; i++) {
            // After a recreation the manager has put back the fragments it had, under their tags;
            // reusing them keeps a second copy from being added on top.
            frags[i] = manager.findFragmentByTag(TAGS[i]);
        }
        if (frags[0] == null) {
            frags[0] = FindFrag.newInstance(null);
        }
        if (frags[1] == null) {
            frags[1] = MessageFrag.newInstance(null);
        }
        if (frags[2] == null) {
            frags[2] = MineFrag.newInstance(null);
        }
        showTab(0);
    }

    /**
     * Adds the tab's fragment on its first showing, shows it and hides the others; the chosen tab's
     * label takes the main colour.
     */
    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < frags.length; i++) {
            if (i == index) {
                // A fragment is added only on its first showing and under its tag, which initData
                // needs to find it again.
                if (!frags[i].isAdded()) {
                    transaction.add(R.id.fl_content, frags[i], TAGS[i]);
                }
                transaction.show(frags[i]);
                tabs[i].setTextColor(getResources().getColor(R.color.main_color));
            } else {
                // A tab never shown was never added, so there is nothing to hide. E.g. showTab(1)
                // right after start adds and shows 消息, hides 发现 and leaves 我的 alone.
                if (frags[i].isAdded()) {
                    transaction.hide(frags[i]);
                }
                tabs[i].setTextColor(getResources().getColor(R.color.text_tips_color));
            }
        }
        // All the adds, shows and hides go into one commit, so they take effect together.
        transaction.commit();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tab_find:
                showTab(0);
                break;
            case R.id.tab_message:
                showTab(1);
                break;
            case R.id.tab_mine:
                showTab(2);
                break;
        }
    }

    /**
     * Posted by 我的's share row: offers the app name as plain text to any app that can send it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VVEvents.OpenShareMain event) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name));
        startActivity(Intent.createChooser(intent, "分享"));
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
}
