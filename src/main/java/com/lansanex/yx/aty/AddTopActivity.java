/*
 * Shows a vertical list whose rows can be dragged, with a back button that closes the screen and
 * an add button that opens a search screen. onCreate binds the views, then initView wires the
 * adapter and an ItemTouchHelper and fills ten starting rows; initData does nothing here. A drag
 * request reaches onStartDrag, which hands the row to that same ItemTouchHelper. The network
 * callbacks inherited from the base are left empty.
 */
package com.lansanex.yx.aty;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansanex.yx.R;
import com.lansanex.yx.adapter.AddTopAdapter;
import com.lansanex.yx.bean.temp.AddTopBean;
import com.lansanex.yx.util.UIHelp;
import com.lansanex.yx.widget.swipeanddraghelper.SimpleItemTouchHelperCallback;

public class AddTopActivity extends BaseActivity implements AddTopAdapter.OnStartDragListener {
    @Bind(R.id.back)
    RelativeLayout back;
    @Bind(R.id.rv_title)
    RelativeLayout rvTitle;
    @Bind(R.id.et_title)
    EditText etTitle;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerView;
    AddTopAdapter adapter;
    /**
     * Must exist before any onStartDrag call; initView creates it before any row is added.
     */
    private ItemTouchHelper mItemTouchHelper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addtop);
        // Binding must come before initView, which reads recyclerView and back.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    public void initView() {
        assert recyclerView != null;
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);
        // The activity is passed in twice and the back view once; onStartDrag below is how the
        // adapter can ask for a drag.
        adapter = new AddTopAdapter(this, this,back);
        recyclerView.setAdapter(adapter);
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(adapter, this);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(recyclerView);
        // Each row is inserted at position 0, so rows end up in reverse of insertion order. After
        // "10" and then "9" the list is [9, 10], and after all ten it reads 1 to 10 from top to
        // bottom.
        adapter.addItem(0,new AddTopBean("10"));
        adapter.addItem(0,new AddTopBean("9"));
        adapter.addItem(0,new AddTopBean("8"));
        adapter.addItem(0,new AddTopBean("7"));
        adapter.addItem(0,new AddTopBean("6"));
        adapter.addItem(0,new AddTopBean("5"));
        adapter.addItem(0,new AddTopBean("4"));
        adapter.addItem(0,new AddTopBean("3"));
        adapter.addItem(0,new AddTopBean("2"));
        adapter.addItem(0,new AddTopBean("1"));
    }

    @Override
    public void initData() {
    }

    @Override
    public void onSuccess(String msg) {

    }

    @Override
    public void onFail(String error, int errorNo) {

    }

    @Override
    public void onProcess(long total, long current) {

    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Starts a drag of the given row by hand through the helper built in initView.
        mItemTouchHelper.startDrag(viewHolder);
    }

    @OnClick(R.id.tv_add)
    public void toAdd(){
        UIHelp.toSearchGuildUser(this);
    }
}
