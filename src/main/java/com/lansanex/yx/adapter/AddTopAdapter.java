/*
 * Holds an ordered list of AddTopBean rows that the adapter itself owns, and shows each row by its
 * name. Touching a row's drag handle hands that row's holder to the screen's OnStartDragListener,
 * which starts the drag. The drag and swipe callbacks then come back through onItemMove and
 * onItemDismiss. These change mItems and tell the RecyclerView about only the rows they touched,
 * so the list and the screen stay in step.
 */
package com.lansanex.yx.adapter;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lansanex.yx.R;
import com.lansanex.yx.bean.temp.AddTopBean;
import com.lansanex.yx.widget.swipeanddraghelper.ItemTouchHelperAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reorderable list of AddTopActivity and JoinPalaceActivity: one row per entry with a drag handle; rows are moved by
 * dragging and removed by swiping.
 */
public class AddTopAdapter extends RecyclerView.Adapter<AddTopAdapter.ItemViewHolder> implements ItemTouchHelperAdapter {

    /**
     * The screen that starts a drag when a row's handle is touched.
     */
    public interface OnStartDragListener {
        void onStartDrag(RecyclerView.ViewHolder viewHolder);
    }

    private final Context mContext;
    private final OnStartDragListener mDragStartListener;
    /**
     * Changed only by addItem, onItemMove and onItemDismiss, and each of them tells the
     * RecyclerView which rows changed; editing the list any other way would leave the screen out
     * of step.
     */
    private final List<AddTopBean> mItems = new ArrayList<>();

    /**
     * back is the screen's back button, which the rows leave alone.
     */
    public AddTopAdapter(Context context, OnStartDragListener dragStartListener, RelativeLayout back) {
        mContext = context;
        mDragStartListener = dragStartListener;
    }

    /**
     * position must lie between 0 and the current size; on an empty list only 0 is accepted, and
     * anything else makes ArrayList.add throw.
     */
    public void addItem(int position, AddTopBean item) {
        mItems.add(position, item);
        notifyItemInserted(position);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_addtop, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        holder.tvName.setText(mItems.get(position).getName());
        // Set again on every bind because holders are recycled; it captures the holder, not the
        // position, so it still drags the right row after moves.
        holder.tvDrag.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                    mDragStartListener.onStartDrag(holder);
                }
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public boolean onItemMove(int from, int to) {
        // Exchanges just the two rows; e.g. a move from 0 to 1 on [A, B, C] gives [B, A, C].
        Collections.swap(mItems, from, to);
        notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void onItemDismiss(int position) {
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvDrag;

        ItemViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvDrag = (TextView) itemView.findViewById(R.id.tv_drag);
        }
    }
}
