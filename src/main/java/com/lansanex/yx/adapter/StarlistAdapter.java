/*
 * Renders a ranked list of LuckyListResult.Data entries, one row for each entry with no cap. Each
 * getView call reuses a tagged recycled row or inflates item_star. It then shows either a
 * top-three badge or a numeric rank, the cover thumbnail or a default picture, a gender icon
 * beside the nickname, and the lucky-star count.
 */
package com.lansanex.yx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.lansanex.yx.R;
import com.lansanex.yx.bean.httpresult.LuckyListResult;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class StarlistAdapter extends BaseAdapter {
    protected Context mContext;

    private List<LuckyListResult.Data> dataList;

    public StarlistAdapter(Context context, List<LuckyListResult.Data> dataList) {
        this.mContext = context;
        this.dataList = dataList;

    }

    @Override
    public int getCount() {
        // Unlike SimpleUserAdapter, there is no cap here; an empty list shows no rows.
        return dataList.size();
    }

    @Override
    public LuckyListResult.Data getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        // A recycled view that has no ViewHolder tag is discarded and a fresh row is inflated, so
        // viewHolder is never null below.
        if (convertView == null || (viewHolder = (ViewHolder) convertView.getTag()) == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_star, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        LuckyListResult.Data data = dataList.get(position);
        // Both visibilities are reset before the branch, because a recycled row may still show the
        // text rank from an earlier position.
        viewHolder.ivRank.setVisibility(View.VISIBLE);
        viewHolder.tvRank.setVisibility(View.GONE);
        // Rowno "0", "1" and "2" get the three top badges; any other is 0-based and shown as
        // the rank rowno + 1.
        if (data.getRowno().equals("0")) {
            viewHolder.ivRank.setImageResource(R.mipmap.icon_topa);
        } else if (data.getRowno().equals("1")) {
            viewHolder.ivRank.setImageResource(R.mipmap.icon_topb);
        } else if (data.getRowno().equals("2")) {
            viewHolder.ivRank.setImageResource(R.mipmap.icon_topc);
        } else {
            viewHolder.ivRank.setVisibility(View.INVISIBLE);
            viewHolder.tvRank.setVisibility(View.VISIBLE);
            // Here getRowno must hold a decimal integer: "3" shows "4" and "9" shows "10", while
            // text that is not a number makes Integer.valueOf throw.
            viewHolder.tvRank.setText((Integer.valueOf(data.getRowno()) + 1) + "");
        }
        if (data.cover != null) {
            Picasso.with(mContext).load(data.cover.getThumbnail()).into(viewHolder.ivImg);
        } else {
            // This cancel keeps a still-pending cover load for the row's previous entry from later
            // overwriting the default picture.
            Picasso.with(mContext).cancelRequest(viewHolder.ivImg);
            viewHolder.ivImg.setImageResource(R.mipmap.meinva);
        }
        // Any sex value other than exactly "男" gets the girl icon, and the icon is placed to the
        // right of the name text.
        if (data.getSex().equals("男")) {
            viewHolder.tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_boy), null);
        } else {
            viewHolder.tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_girl), null);
        }
        viewHolder.tvNum.setText(data.getLucky_star());
        viewHolder.tvName.setText(data.getNickname());

        return convertView;
    }


    /**
     * Its five fields are filled by ButterKnife.bind through
     * StarlistAdapter$ViewHolder$$ViewBinder when the row is first inflated.
     */
    static class ViewHolder {
        @Bind(R.id.iv_rank)
        ImageView ivRank;
        @Bind(R.id.tv_rank)
        TextView tvRank;
        @Bind(R.id.iv_img)
        CircleImageView ivImg;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_num)
        TextView tvNum;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
