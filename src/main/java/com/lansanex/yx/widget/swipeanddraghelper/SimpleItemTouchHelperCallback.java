/*
 * Connects an ItemTouchHelper to an ItemTouchHelperAdapter. The positions of the dragged and
 * target rows, or of the swiped row, go to the adapter, which changes its data. onSelectedChanged
 * tints a row when dragging starts, and clearView removes the tint when the gesture ends.
 */
package com.lansanex.yx.widget.swipeanddraghelper;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.lansanex.yx.R;

/**
 * Touch rules of a vertical reorderable list: a row is dragged up or down (after a long press or
 * from its handle) and swiped sideways to remove it; the adapter does the moving and removing.
 * The row being dragged is tinted until it is dropped.
 */
public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {
    private final ItemTouchHelperAdapter mAdapter;
    private final Context mContext;

    public SimpleItemTouchHelperCallback(ItemTouchHelperAdapter adapter, Context context) {
        mAdapter = adapter;
        mContext = context;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
        // Up and down for drag, start and end for swipe; horizontal drags and vertical swipes are
        // ignored.
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // The adapter's answer decides whether the helper counts the move as done.
        return mAdapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        mAdapter.onItemDismiss(viewHolder.getAdapterPosition());
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Only dragging changes the background; a swiped row is not tinted.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.pressed_status));
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Colour 0 is transparent, so a recycled row does not keep the drag tint.
        viewHolder.itemView.setBackgroundColor(0);
    }
}
