/*
 * Shows a list of notices, one item_notice row per NoticeListResult.Data entry, giving its title,
 * prompt text and time. getView recycles a row that already carries a ViewHolder tag and otherwise
 * inflates and binds a new one, then copies the three strings into it. Count and items are read
 * straight from the caller's list on every call.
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
import com.lansanex.yx.bean.httpresult.NoticeListResult;
import com.lansanex.yx.widget.SquareImageView;

import java.util.List;

public class NoticeAdapter extends BaseAdapter {
    private List<NoticeListResult.Data> dataList;
    protected Context mContext;

    public NoticeAdapter(Context mContext, List<NoticeListResult.Data> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public NoticeListResult.Data getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // New rows are inflated only when there is nothing to recycle or the recycled view has no
        // holder tag.
        if (convertView == null || (holder = (ViewHolder) convertView.getTag()) == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_notice, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        NoticeListResult.Data userNoticeBean = dataList.get(position);
        // The title goes to tvName and the prompt to tvDes, the fields the binder fills from
        // tv_name and tv_des.
        holder.tvName.setText(userNoticeBean.getM_title());
        holder.tvDes.setText(userNoticeBean.getM_prompt());
        holder.tvTime.setText(userNoticeBean.getM_time());
        return convertView;
    }

    /**
     * Stored as the row's tag; the NoticeAdapter ViewBinder fills its fields during construction.
     */
    static class ViewHolder {
        @Bind(R.id.iv_img)
        SquareImageView ivImg;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_des)
        TextView tvDes;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
