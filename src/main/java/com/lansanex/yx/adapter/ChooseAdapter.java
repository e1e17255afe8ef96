/*
 * Shows a string array as a list of text rows, one per element, and swaps in a new array on each
 * refresh.
 */
package com.lansanex.yx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lansanex.yx.R;

/**
 * Drop-down filter list: one text row per choice of the array last given to refresh.
 */
public class ChooseAdapter extends BaseAdapter {
    protected Context mContext;
    /**
     * Starts as an empty array, so the list shows no rows until refresh is called; refresh keeps
     * the caller's array itself, so that array must not be null.
     */
    private String[] items = new String[0];

    public ChooseAdapter(Context context) {
        mContext = context;
    }

    public void refresh(String[] items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public String getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is only relabelled, not inflated again.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_choose, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(items[position]);
        return convertView;
    }
}
