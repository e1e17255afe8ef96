/*
 * Shows a vertical RecyclerView list whose items can be dragged to reorder, and inserts a new item
 * at the top when tv_add is tapped. onCreate sets the layout, binds the views, and then initView
 * builds the adapter and an ItemTouchHelper from SimpleItemTouchHelperCallback. The adapter gets
 * this activity as its OnStartDragListener, so a drag it starts comes back through onStartDrag,
 * which hands the holder to the helper. The request callbacks inherited from BaseActivity do
 * nothing here.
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
import com.lansanex.yx.adapter.JoinPalaceAdapter;
import com.lansanex.yx.bean.temp.AddTopBean;
import com.lansanex.yx.widget.swipeanddraghelper.SimpleItemTouchHelperCallback;

public class JoinPalaceActivity extends BaseActivity implements JoinPalaceAdapter.OnStartDragListener {
    @Bind(R.id.rv_title)
    RelativeLayout rvTitle;
    @Bind(R.id.et_title)
    EditText etTitle;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerView;
    /**
     * Set only in initView, so onStartDrag depends on initView having run before any drag begins.
     */
    private ItemTouchHelper mItemTouchHelper;
    JoinPalaceAdapter adapter;
    @Bind(R.id.back)
    RelativeLayout back;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_joinpalace);

        // Binding must come before initView, which reads recyclerView and back.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    public void initView() {
        // 使用RecyclerView
        assert recyclerView != null;
        // Declares that item changes never resize the RecyclerView itself, which lets it skip
        // re-measuring its own bounds on inserts.
        recyclerView.setHasFixedSize(true);

        // 使用线性布局管理器
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);

        // The adapter receives the context, this activity as drag listener, and the bound back
        // view.
        adapter = new JoinPalaceAdapter(this, this, back);
        recyclerView.setAdapter(adapter);

        // The same adapter is given to the callback, so moves detected by the helper are applied
        // to the list the RecyclerView shows.
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(adapter, this);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(recyclerView);
    }

    @Override
    public void initData() {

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

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        //开始拖拽后的操作
        mItemTouchHelper.startDrag(viewHolder);
    }

    @OnClick(R.id.tv_add)
    public void toAdd() {
        // Each tap inserts at position 0, so repeated taps stack identical AddTopBean("1") items
        // at the top.
        adapter.addItem(0, new AddTopBean("1"));
    }
}
