/*
 * Lists the industries held in a HangyeResult as item_chosehangyea rows, each with its name and
 * cover thumbnail. It reads hangyeResult.data directly on every call, so the row count and
 * contents follow that list as it stands at that moment.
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
import com.lansanex.yx.bean.httpresult.HangyeResult;

public class ChooseHangyeAAdapter extends BaseAdapter {
    protected Context mContext;
    private HangyeResult hangyeResult ;

    public ChooseHangyeAAdapter(Context context, HangyeResult hangyeResult) {
        mContext = context;
        this.hangyeResult = hangyeResult;
    }

    @Override
    public int getCount() {
        return  hangyeResult.data.size();
    }

    @Override
    public String getItem(int position) {
        // getItem returns only the industry name, not the whole entry.
        return hangyeResult.data.get(position).getIndustry();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;

        if (view == null || (holder = (ViewHolder) view.getTag()) == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_chosehangyea, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        holder.tvName.setText(hangyeResult.data.get(i).getIndustry());
        // Visibility is reset first because a recycled row may still be INVISIBLE from an entry
        // that had no cover.
        holder.ivImg.setVisibility(View.VISIBLE);
        if (hangyeResult.data.get(i).getCover() != null) {
            Picasso.with(mContext).load(hangyeResult.data.get(i).getCover().getThumbnail()).into(holder.ivImg);
        } else {
            // INVISIBLE hides the image but keeps its space, so names stay aligned across rows
            // with and without covers.
            holder.ivImg.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    static  class ViewHolder {
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.iv_img)
        ImageView ivImg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
