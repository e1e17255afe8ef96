/*
 * Lists the strings of an ArrayList it shares with its caller, one text row each.
 */
package com.lansanex.yx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lansanex.yx.R;

import java.util.ArrayList;

/**
 * Region picker list: one text row per name of the caller's list, which the caller edits in
 * place before notifyDataSetChanged.
 */
public class ChooseListAdapter extends BaseAdapter {
    protected Context mContext;
    /**
     * Never replaced after construction, so the rows change only when the caller edits this same
     * list and then notifies; a null list makes getCount throw.
     */
    private ArrayList<String> list;

    public ChooseListAdapter(Context context, ArrayList<String> list) {
        mContext = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public String getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows keep their inflated layout and get only the new text.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_choose, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(list.get(position));
        return convertView;
    }
}
