/*
 * Binds a list of any item type to rows of one layout. getView gets a recycled or new ViewHolder
 * for the row, hands it together with that position's item to the subclass's convert, and returns
 * the holder's row view.
 */
package com.lansanex.yx.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter over the caller's list with one row layout; subclasses fill a row in convert.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    protected Context mContext;
    private List<T> mData;
    private int layoutId;

    public CommonAdapter(Context context, List<T> data, int layoutId) {
        mContext = context;
        mData = data;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, layoutId);
        convert(holder, getItem(position));
        return holder.getConvertView();
    }

    /**
     * Called for every row shown, fresh or recycled, so it must set every view it uses; otherwise
     * a recycled row keeps the old item's values.
     */
    public abstract void convert(ViewHolder holder, T item);
}
