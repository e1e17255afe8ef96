/*
 * Shows five rows of the item_palacedangan layout and puts no data into them. getItem returns null
 * and getItemId returns 0 for every position.
 */
package com.lansanex.yx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lansanex.yx.R;

public class PalaceDangAndapter extends BaseAdapter {

    protected Context mContext;

    public PalaceDangAndapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return 5;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row carrying a ViewHolder tag is returned as it is, since rows hold no
        // per-position content.
        if (convertView != null) {
            ViewHolder holder = (ViewHolder) convertView.getTag();
            if (holder != null) {
                return convertView;
            }
        }

        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_palacedangan, parent, false);
        ViewHolder holder = new ViewHolder(convertView);
        convertView.setTag(holder);
        return convertView;

    }

    /**
     * Serves only as a marker tag that tells getView a row came from this adapter; it keeps no
     * views.
     */
    static class ViewHolder {

        ViewHolder(View view) {
        }
    }

}
