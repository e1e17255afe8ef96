/*
 * Feeds an AdapterView with rows for the first five users of a list, each row showing a round
 * thumbnail and a nickname. getView reuses a recycled row when it carries a ViewHolder tag, or
 * else inflates item_simpleuser and attaches a new holder. It then fills the holder from the user
 * at that position. Tapping the picture opens that user's details through UIHelp.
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
import com.lansanex.yx.util.UIHelp;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SimpleUserAdapter extends BaseAdapter {
    protected Context mContext;

    /**
     * This is the caller's list, stored as given, so getCount reads its current size on every
     * call.
     */
    private List<CommonResult.User> dataList;

    public SimpleUserAdapter(Context context, List<CommonResult.User> dataList) {
        this.mContext = context;
        this.dataList = dataList;

    }

    /**
     * With eight users this returns 5, with three it returns 3, and an empty list gives 0 rows.
     */
    @Override
    public int getCount() {
        // Show at most five users
        return dataList.size() <= 5 ? dataList.size() : 5;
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        // The holder is read from the tag inside the condition, so a recycled view without a tag
        // is handled like no view and a fresh row is inflated.
        if (convertView == null || (viewHolder = (ViewHolder) convertView.getTag()) == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_simpleuser, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        CommonResult.User data = dataList.get(position);
        if (data.imgJo != null) {
            Picasso.with(mContext).load(data.imgJo.getThumbnail()).placeholder(R.mipmap.meinva).into(viewHolder.ivImg);
        } else {
            // On a recycled row a load still pending for its previous user could finish later and
            // replace this default picture; cancelling first prevents that.
            Picasso.with(mContext).cancelRequest(viewHolder.ivImg);
            viewHolder.ivImg.setImageResource(R.mipmap.meinva);
        }
        viewHolder.tvName.setText(data.getNickname());

        // A new listener is set on every bind, so a recycled row opens the user now at this
        // position and not the one it showed before. getItem reads dataList at the moment of the
        // tap.
        viewHolder.ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelp.toUserDetails(mContext, getItem(position).getId());
            }
        });

        return convertView;
    }


    static class ViewHolder {
        @Bind(R.id.iv_img)
        CircleImageView ivImg;
        @Bind(R.id.tv_name)
        TextView tvName;

        ViewHolder(View view) {
            // Fills both fields through SimpleUserAdapter$ViewHolder$$ViewBinder, which throws if
            // either id is missing from the inflated layout.
            ButterKnife.bind(this, view);
        }
    }
}
