/*
 * Lists parties from a PartyResult.Data list, one item_party row per entry. getView reuses a row
 * already tagged with a ViewHolder or inflates and binds a new one. It then fills in the cover
 * image, name, up to four labels, time, address, prices, head-count limits and a distance rounded
 * to one decimal. All label views are hidden first and only the needed ones shown again, because a
 * recycled row may still show labels from the entry it last displayed.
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
import com.lansanex.yx.bean.httpresult.PartyResult;
import com.lansanex.yx.widget.SquareImageView;

import java.util.List;

public class PartylistAdapter extends BaseAdapter {

    /**
     * Held by reference; getCount and getItem read it on each call.
     */
    List<PartyResult.Data> mData;
    protected Context mContext;

    public PartylistAdapter(Context mContext, List<PartyResult.Data> data) {
        this.mContext = mContext;
        this.mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public PartyResult.Data getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when nothing is recycled or the recycled view carries no
        // holder tag.
        if (convertView == null || (holder = (ViewHolder) convertView.getTag()) == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_party, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        PartyResult.Data party = getItem(position);
        // Without an image, the pending Picasso request for this view is cancelled, so a late load
        // from the row's earlier entry cannot replace the placeholder.
        if (party.getImgJo() != null) {
            Picasso.with(mContext).load(party.getImgJo().getThumbnail()).into(holder.ivImg);
        } else {
            Picasso.with(mContext).cancelRequest(holder.ivImg);
            holder.ivImg.setImageResource(R.mipmap.meinva);
        }
        holder.tvName.setText(party.getParty_name());

        String labels = party.getLabels();
        // Example: "a,b" splits into two labels. An empty string splits into one empty label, so
        // tvLabela is shown blank. Trailing empty parts are dropped, so ",," gives zero labels and
        // matches no case.
        String[] splitLabel = labels.split(",");

        holder.tvLabela.setVisibility(View.GONE);
        holder.tvLabelb.setVisibility(View.GONE);
        holder.tvLabelc.setVisibility(View.GONE);
        holder.tvLabeld.setVisibility(View.GONE);
        // falls through so that every label up to the count is shown; more than four show the first four
        switch (Math.min(splitLabel.length, 4)) {
            case 4:
                holder.tvLabeld.setVisibility(View.VISIBLE);
                holder.tvLabeld.setText(splitLabel[3]);
            case 3:
                holder.tvLabelc.setVisibility(View.VISIBLE);
                holder.tvLabelc.setText(splitLabel[2]);
            case 2:
                holder.tvLabelb.setVisibility(View.VISIBLE);
                holder.tvLabelb.setText(splitLabel[1]);
            case 1:
                holder.tvLabela.setVisibility(View.VISIBLE);
                holder.tvLabela.setText(splitLabel[0]);
                break;
        }
        holder.tvTime.setText(party.getParty_time());
        holder.tvDidian.setText(party.getParty_address());
        // Prices and limits each show the male value first, then the female value after a comma,
        // e.g. 男￥50,女￥30.
        holder.tvFeiyong.setText("男￥" + party.getMan_price() + "," + "女￥" + party.getWoman_price());
        holder.tvRenshu.setText("男" + party.getMan_limit() + "," + "女" + party.getWoman_limit());
        // distance rounded to one decimal place
        float distance = Math.round(Float.valueOf(party.getDistance()) * 10) / 10f;
        holder.tvFar.setText("距" + distance + "KM");
        return convertView;
    }

    /**
     * Stored as the row's tag; the PartylistAdapter ViewBinder fills its fields when it is
     * constructed.
     */
    static class ViewHolder {
        @Bind(R.id.iv_img)
        SquareImageView ivImg;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_labela)
        TextView tvLabela;
        @Bind(R.id.tv_labelb)
        TextView tvLabelb;
        @Bind(R.id.tv_labelc)
        TextView tvLabelc;
        @Bind(R.id.tv_labeld)
        TextView tvLabeld;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_didian)
        TextView tvDidian;
        @Bind(R.id.tv_feiyong)
        TextView tvFeiyong;
        @Bind(R.id.tv_renshu)
        TextView tvRenshu;
        @Bind(R.id.tv_far)
        TextView tvFar;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
