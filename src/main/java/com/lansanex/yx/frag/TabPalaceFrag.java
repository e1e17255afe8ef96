/*
 * Runs a tab screen that pairs a TabPalaceAdapter list with a filter panel driven by two
 * selectors, one and two. onCreateView inflates frag_palace and binds the views, then calls
 * initView to install both adapters and their item listeners. Tapping a list row opens the palace
 * details screen through UIHelp. A shared chooseType field tracks which option array the single
 * ChooseAdapter holds. That links the selector taps in onClick(View) to the panel's item taps.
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
import com.lansanex.yx.adapter.TabPalaceAdapter;
import com.lansanex.yx.util.UIHelp;
import com.lansanex.yx.widget.NoScrollListVew;

public class TabPalaceFrag extends Fragment implements OnMoreListener, SwipeRefreshLayout.OnRefreshListener {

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
    TabPalaceAdapter adapter;
    ChooseAdapter chooseAdapter;

    public static TabPalaceFrag newInstance(Bundle args) {
        TabPalaceFrag frag = new TabPalaceFrag();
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
        View contentView = inflater.inflate(R.layout.frag_palace, container, false);
        ButterKnife.bind(this, contentView);
        initView();
        return contentView;
    }

    private void initView() {
        adapter = new TabPalaceAdapter(getActivity());
        // The fragment is handed over twice, matching its role as both OnMoreListener and
        // SwipeRefreshLayout.OnRefreshListener.
        UIHelp.setSuperListView(listview, adapter, this, this, "");
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UIHelp.toPalaceDetails(getActivity());
            }
        });

        chooseAdapter = new ChooseAdapter(getActivity());
        lvChose.setAdapter(chooseAdapter);
        lvChose.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The panel closes first. Then position is read from the array named by
                // chooseType, which must be the one last passed to refresh. With bchoose's four
                // entries, position 3 sets tvTwo to bchoose[3].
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

    /**
     * Field initializers run at construction, before onCreateView, so both arrays exist by the
     * time a selector is tapped.
     */
    private String[] achoose = {"全部", "找公会中", "不找公会"};
    private String[] bchoose = {"全部", "萌新", "RMB", "实力派"};

    /**
     * Values are -1 for closed, 0 for showing achoose (three items) and 1 for showing bchoose
     * (four items).
     */
    private int chooseType = -1;

    @OnClick({R.id.one, R.id.two})
    public void onClick(View view) {
        // The panel opens only from the closed state. Switching from one selector to the other
        // keeps it visible and just reloads the adapter. Tapping the open selector's own view
        // closes it.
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
