/*
 * Runs one tab screen: a list backed by TabGuildAdapter plus a drop-down filter panel with two
 * selectors. onCreateView inflates the layout and binds the views through ButterKnife before
 * initView runs, because initView needs the bound fields. The chooseType field is shared by the
 * selector clicks and the panel's item clicks. It records which of the two option arrays the
 * single ChooseAdapter is showing, so a chosen position can be mapped back to its text. After
 * onDestroyView unbinds, the view fields are null.
 */
package com.lansanex.yx.frag;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raltaren.superlistview.OnMoreListener;
import com.raltaren.superlistview.SuperListview;
import com.lansanex.yx.R;
import com.lansanex.yx.adapter.ChooseAdapter;
import com.lansanex.yx.adapter.TabGuildAdapter;
import com.lansanex.yx.util.UIHelp;
import com.lansanex.yx.widget.NoScrollListVew;

public class TabGuildFrag extends Fragment implements OnMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @Bind(R.id.listview)
    SuperListview listview;
    @Bind(R.id.lv_choose)
    NoScrollListVew lvChose;
    @Bind(R.id.tv_one)
    TextView tvOne;
    @Bind(R.id.tv_two)
    TextView tvTwo;
    @Bind(R.id.rv_choose)
    LinearLayout rvChoose;
    @Bind(R.id.choseout)
    View choseout;
    TabGuildAdapter adapter;
    ChooseAdapter chooseAdapter;

    /**
     * Arguments are attached only when non-null, so a fragment made with newInstance(null) has no
     * arguments set.
     */
    public static TabGuildFrag newInstance(Bundle args) {
        TabGuildFrag frag = new TabGuildFrag();
        if (args != null) {
            frag.setArguments(args);
        }
        return frag;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.frag_guild, container, false);
        ButterKnife.bind(this, contentView);
        initView();
        return contentView;
    }

    private void initView() {
        adapter = new TabGuildAdapter(getActivity());
        // The fragment passes itself in both listener slots; it implements OnMoreListener and
        // SwipeRefreshLayout.OnRefreshListener.
        UIHelp.setSuperListView(listview, adapter, this, this, "");
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        chooseAdapter = new ChooseAdapter(getActivity());
        lvChose.setAdapter(chooseAdapter);
        lvChose.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the array that chooseType says the adapter was last refreshed
                // with. With achoose's four entries, position 2 sets tvOne to achoose[2]. If
                // chooseType is -1, neither label changes.
                rvChoose.setVisibility(View.GONE);
                if (chooseType == 0) {
                    tvOne.setText(achoose[position]);
                }
                if (chooseType == 1) {
                    tvTwo.setText(bchoose[position]);
                }
                chooseType = -1;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {

    }

    private String[] achoose = {"全部", "10人以内", "10-30", "30以上"};
    private String[] bchoose = {"活跃度", "最新建立"};

    /**
     * -1 means the panel is closed, 0 that it lists achoose for tvOne, and 1 that it lists bchoose
     * for tvTwo.
     */
    private int chooseType = -1;

    @OnClick({R.id.one, R.id.two})
    public void onClick(View view) {
        // Trace from -1: tapping one shows the panel, loads achoose and sets 0. Tapping one again
        // hides the panel and returns to -1. Tapping two while at 0 keeps the panel open, swaps in
        // bchoose and sets 1.
        if (chooseType == -1) {
            rvChoose.setVisibility(View.VISIBLE);
        }
        switch (view.getId()) {
            case R.id.one:
                if (chooseType == 0) {
                    rvChoose.setVisibility(View.GONE);
                    chooseType = -1;
                } else {
                    chooseAdapter.refresh(achoose);
                    chooseType = 0;
                }
                break;
            case R.id.two:
                if (chooseType == 1) {
                    rvChoose.setVisibility(View.GONE);
                    chooseType = -1;
                } else {
                    chooseAdapter.refresh(bchoose);
                    chooseType = 1;
                }
                break;
        }
    }

    @OnClick(R.id.choseout)
    public void onClick() {
        rvChoose.setVisibility(View.GONE);
        chooseType = -1;
    }
}
