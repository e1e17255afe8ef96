/*
 * Lists CZJLListResult.Data entries in a list view, one item_czjl row each, showing the creation
 * time and the amount. Rows are recycled through a ViewHolder stored in the view's tag.
 */
package com.lansanex.yx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lansanex.yx.R;
import com.lansanex.yx.bean.httpresult.CZJLListResult;

import java.util.List;

public class CZJLAdapter extends BaseAdapter {
    protected Context mContext;
    private List<CZJLListResult.Data> dataList;


    public CZJLAdapter(Context context, List<CZJLListResult.Data> dataList) {
        mContext = context;
        this.dataList = dataList;

    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public CZJLListResult.Data getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // All rows share id 0.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;

        // A new row is inflated when there is no recycled view or it carries no holder tag.
        if (view == null || (holder = (ViewHolder) view.getTag()) == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_czjl, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        CZJLListResult.Data data = getItem(i);
        holder.tvTime.setText(data.getCreate_time());
        // The amount is shown with a plus sign in front, so an amount of 50 appears as "+50".
        holder.tvNum.setText("+"+data.getAmount());
        return view;
    }

    static class ViewHolder {
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_num)
        TextView tvNum;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
