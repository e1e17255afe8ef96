/*
 * Adapter that shows QingKeResult.Data entries as profile rows: a thumbnail, the nickname with a
 * sex icon, age, region, distance, height, signature and lucky star. getView reuses a row's
 * ViewHolder from its tag when it can. It then rebinds every field from getItem, so no state
 * carries over between rows.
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
import com.lansanex.yx.bean.httpresult.QingKeResult;
import com.lansanex.yx.widget.SquareImageView;

import java.util.List;

public class ChoseSearchUserAdapter extends BaseAdapter {

    protected Context mContext;
    private List<QingKeResult.Data> dataList;

    public ChoseSearchUserAdapter(Context mContext, List<QingKeResult.Data> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    /**
     * Returns the entry at that position straight from dataList; getItemId gives 0 for all
     * positions.
     */
    @Override
    public QingKeResult.Data getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, final ViewGroup parent) {
        ViewHolder holder;

        // A recycled view without a holder tag is treated like no view, and a fresh row is
        // inflated.
        if (view == null || (holder = (ViewHolder) view.getTag()) == null) {

            view = LayoutInflater.from(mContext).inflate(R.layout.item_qingke, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }




        QingKeResult.Data data = getItem(i);
        if (data.imgJo != null) {
            Picasso.with(mContext).load(data.imgJo.getThumbnail()).into(holder.ivImg);
        } else {
            // Cancels any load still aimed at this reused view, so a slow image for its previous
            // row cannot overwrite the placeholder.
            Picasso.with(mContext).cancelRequest(holder.ivImg);
            holder.ivImg.setImageResource(R.mipmap.meinva);
        }
        //性别
        if (data.getSex().equals("男")) {
            // A sex value equal to 男 puts icon_boy to the right of the name, and any other value
            // puts icon_girl. A null sex throws from equals.
            holder.tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_boy), null);
        } else {
            holder.tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_girl), null);
        }
        holder.tvName.setText(data.getNickname());
        // Age and height get the 岁 and CM suffixes, and distance gets a 距 prefix, by plain string
        // concatenation.
        holder.tvAge.setText(data.getAge() + "岁");
        holder.tvDiqu.setText(data.getRegion());
        holder.tvFar.setText("距" + data.getDistance());
        holder.tvHeight.setText(data.getHeight() + "CM");
        holder.tvQianming.setText(data.getAutograph());
        holder.tvStar.setText(data.getLucky_star());
        // tvType is hidden on every row, whatever the data holds.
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
