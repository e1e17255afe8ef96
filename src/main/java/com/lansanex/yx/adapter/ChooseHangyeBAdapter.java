/*
 * Lists the HangyeResult.Sub entries it is given, one text row each showing the entry's industry;
 * refresh replaces the whole list and redraws.
 */
package com.lansanex.yx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lansanex.yx.R;
import com.lansanex.yx.bean.httpresult.HangyeResult;

import java.util.List;

/**
 * Right-hand list of the industry picker: the industries of the group chosen on the left.
 */
public class ChooseHangyeBAdapter extends BaseAdapter {
    protected Context mContext;
    /**
     * Kept as the caller's own list, not a copy. It must not be null, since getCount reads its
     * size, and edits the caller makes show only after a refresh or notifyDataSetChanged.
     */
    private List<HangyeResult.Sub> dataList;

    public ChooseHangyeBAdapter(Context context, List<HangyeResult.Sub> dataList) {
        mContext = context;
        this.dataList = dataList;
    }

    public void refresh(List<HangyeResult.Sub> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public HangyeResult.Sub getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows share the item_choose layout with ChooseAdapter; a recycled row is only relabelled.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_choose, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(dataList.get(position).getIndustry());
        return convertView;
    }
}
