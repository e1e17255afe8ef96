/*
 * Lists MyCommentListResult entries in the same item_commentlist row layout used by
 * CommentlistAdapter, showing avatar, name, sex icon, text and time for each entry. Unlike that
 * adapter it always hides the nested reply list and offers no delete. Tapping the avatar opens
 * that user's details, and the reply button opens the add-comment screen using the entry's own aid
 * rather than one shared for the whole list.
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
import com.lansanex.yx.bean.httpresult.MyCommentListResult;
import com.lansanex.yx.util.UIHelp;
import com.lansanex.yx.widget.NoScrollListVew;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MyCommentlistAdapter extends BaseAdapter {
    /**
     * The adapter only reads this list; nothing in it removes or adds entries.
     */
    private List<MyCommentListResult.Data> dataList;
    protected Context mContext;

    public MyCommentlistAdapter(Context mContext, List<MyCommentListResult.Data> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
    }


    @Override
    public int getCount() {
        return dataList.size();    }

    @Override
    public MyCommentListResult.Data getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null ||
                (holder = (ViewHolder) convertView.getTag()) == null) {
            // Shares item_commentlist with CommentlistAdapter, but this holder does not bind
            // tv_del, so that view is never touched here.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_commentlist, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        final MyCommentListResult.Data data = dataList.get(position);
        // A null or empty avatar url cancels any pending load for the reused view and shows the
        // meinva placeholder instead.
        if (data.getUserjo().getUserimg()!=null && !data.getUserjo().getUserimg().equals("")){
            Picasso.with(mContext).load(data.getUserjo().getUserimg())
                    .into(holder.ivImg);
        }else{
            Picasso.with(mContext).cancelRequest(holder.ivImg);
            holder.ivImg.setImageResource(R.mipmap.meinva);

        }
        holder.tvName.setText(data.getUserjo().getUsername());
        // Same check as the comment list: the literal picks icon_boy, anything else picks
        // icon_girl, and a null usersex throws.
        if (data.getUserjo().getUsersex().equals("男")){
            holder.tvName.setCompoundDrawablesWithIntrinsicBounds(null,null,mContext.getResources().getDrawable(R.mipmap.icon_boy),null);
        }else{
            holder.tvName.setCompoundDrawablesWithIntrinsicBounds(null,null,mContext.getResources().getDrawable(R.mipmap.icon_girl),null);
        }
        holder.tvDes.setText(data.getDesc());
        holder.tvTime.setText(data.getTime());
        holder.ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelp.toUserDetails(mContext,getItem(position).getUserjo().getUserid());
            }
        });
        // The nested list is hidden on every row, since no adapter is ever set on it here.
        holder.lvRecomment.setVisibility(View.GONE);
        holder.tvRe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reply passes type "2" with the entry's own aid and id, where the top-level
                // reply in CommentlistAdapter passes "1" and the adapter-wide aid.
                UIHelp.toAddCommnet(mContext,data.getAid(),data.getId(),"2",data.getUserjo().getUserid(),"回复:"+data.getUserjo().getUsername());

            }
        });
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.iv_img)
        CircleImageView ivImg;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_des)
        TextView tvDes;
        @Bind(R.id.lv_recomment)
        NoScrollListVew lvRecomment;
        @Bind(R.id.tv_re)
        TextView tvRe;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
