/*
 * Shows a list of CommonResult.User as user cards in a list view. getView inflates item_qingke
 * only when it gets no usable recycled row and stores a ButterKnife-bound ViewHolder in that row's
 * tag. It then writes every field of the user at that position into the holder's views. The
 * adapter keeps the list it was given as a reference and does not copy it.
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

import com.squareup.picasso.Picasso;
import com.lansanex.yx.R;
import com.lansanex.yx.bean.httpresult.CommonResult;
import com.lansanex.yx.widget.SquareImageView;

import java.util.List;

public class BaoMingUserAdapter extends BaseAdapter {
    protected Context mContext;
    private List<CommonResult.User> dataList;

    public BaoMingUserAdapter(Context context, List<CommonResult.User> dataList) {
        mContext = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public CommonResult.User getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;

        // The holder is assigned inside the condition. A recycled view that has no ViewHolder tag
        // is thrown away and a new row is inflated.
        if (view == null || (holder = (ViewHolder) view.getTag()) == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_qingke, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
       final CommonResult.User data = getItem(i);
        if (data.imgJo != null) {
            Picasso.with(mContext).load(data.imgJo.getThumbnail()).into(holder.ivImg);
        } else {
            Picasso.with(mContext).cancelRequest(holder.ivImg);
            holder.ivImg.setImageResource(R.mipmap.meinva);
        }
        // getSex() must be non-null here. Only an exact match with the male string shows icon_boy,
        // and any other value shows icon_girl.
        if (data.getSex().equals("男")) {
            holder.tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_boy), null);
        } else {
            holder.tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_girl), null);
        }
        holder.tvName.setText(data.getNickname());
        holder.tvAge.setText(data.getAge() + "岁");
        holder.tvDiqu.setText(data.getRegion());
        // tvFar is always emptied and tvType always hidden, so a recycled row never shows stale
        // values in them.
        holder.tvFar.setText("");
        holder.tvHeight.setText(data.getHeight() + "CM");
        holder.tvQianming.setText(data.getAutograph());
        holder.tvStar.setText(data.getLucky_star());
        holder.tvType.setVisibility(View.GONE);
        return view;
    }

    static class ViewHolder {
        @Bind(R.id.iv_img)
        SquareImageView ivImg;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_star)
        TextView tvStar;
        @Bind(R.id.tv_far)
        TextView tvFar;
        @Bind(R.id.tv_diqu)
        TextView tvDiqu;
        @Bind(R.id.tv_age)
        TextView tvAge;
        @Bind(R.id.tv_height)
        TextView tvHeight;
        @Bind(R.id.tv_qianming)
        TextView tvQianming;
        @Bind(R.id.tv_type)
        TextView tvType;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
