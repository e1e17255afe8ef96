/*
 * Lists nearby users from a QingKeResult.Data list, one item_qingke row per entry. getView reuses
 * a recycled row when it already carries a ViewHolder tag; otherwise it inflates a new row and
 * binds its views through ButterKnife. It then writes the entry's photo, sex icon, profile texts
 * and rounded distance into the holder. The list is held by reference, so changes the caller makes
 * to it are read on the next getCount or getView call.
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

public class NearAdapter extends BaseAdapter {
    private List<QingKeResult.Data> dataList;
    protected Context mContext;

    public NearAdapter(Context mContext, List<QingKeResult.Data> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public QingKeResult.Data getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when there is none to recycle or the recycled one holds no
        // ViewHolder tag. The tag lets later calls skip the view lookups.
        if (convertView == null || (holder = (ViewHolder) convertView.getTag()) == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_qingke, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        QingKeResult.Data user = getItem(position);
        // Without a cover, any Picasso load still pending for this recycled ImageView is
        // cancelled, so it cannot later overwrite the placeholder image.
        if (user.cover != null) {
            Picasso.with(mContext).load(user.cover.getThumbnail()).into(holder.ivImg);
        } else {
            Picasso.with(mContext).cancelRequest(holder.ivImg);
            holder.ivImg.setImageResource(R.mipmap.meinva);
        }
        // Only the exact value "男" puts icon_boy to the right of the name; any other value gets
        // icon_girl.
        if (user.getSex().equals("男")) {
            holder.tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_boy), null);
        } else {
            holder.tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(R.mipmap.icon_girl), null);
        }
        holder.tvName.setText(user.getNickname());
        holder.tvAge.setText(user.getAge() + "岁");
        holder.tvDiqu.setText(user.getRegion());
        holder.tvHeight.setText(user.getHeight() + "CM");
        holder.tvQianming.setText(user.getAutograph());
        holder.tvStar.setText(user.getLucky_star());
        // The type label is hidden on every row, including recycled ones.
        holder.tvType.setVisibility(View.GONE);
        // distance rounded to one decimal place
        float distance = Math.round(Float.valueOf(user.getDistance()) * 10) / 10f;
        holder.tvFar.setText("距" + distance + "KM");
        return convertView;
    }

    /**
     * Holds the row's views, bound by this class's ButterKnife binder; an instance is stored as
     * the row's tag.
     */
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
