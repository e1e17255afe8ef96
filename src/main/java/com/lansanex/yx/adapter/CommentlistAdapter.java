/*
 * Renders the comments of one item, each row showing the author's avatar, name, sex icon, text and
 * time, with that comment's replies in a nested list driven by the inner ReCommentAdapter. Every
 * row is read from the shared dataList, and both delete paths remove from that list and call
 * notifyDataSetChanged so the rows redraw. Replying opens the add-comment screen through UIHelp,
 * and deleting posts the comment id through Api.post.
 */
package com.lansanex.yx.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.lansanex.yx.R;
import com.lansanex.yx.api.Api;
import com.lansanex.yx.bean.httpresult.CommentListResult;
import com.lansanex.yx.listener.HttpUpdateView;
import com.lansanex.yx.util.LoadingManager;
import com.lansanex.yx.util.PreferencesUtils;
import com.lansanex.yx.util.ToastUtils;
import com.lansanex.yx.util.UIHelp;
import com.lansanex.yx.widget.NoScrollListVew;
import com.lansanex.yx.widget.SpannableView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentlistAdapter extends BaseAdapter {
    /**
     * Kept by reference, so the removals done after a successful delete also change the caller's
     * list.
     */
    private List<CommentListResult.Data> dataList;
    protected Context mContext;
    /**
     * Only forwarded to UIHelp.toAddCommnet, both for replies to comments and for replies to
     * replies.
     */
    private String aid;

    public CommentlistAdapter(Context mContext, List<CommentListResult.Data> dataList, String aid) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.aid = aid;
    }


    @Override
    public int getCount() {
        return dataList.size();    }

    @Override
    public CommentListResult.Data getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row is reused only when it already carries a holder tag; otherwise a new row
        // is inflated and bound, and its holder is stored as the tag.
        if (convertView == null ||
                (holder = (ViewHolder) convertView.getTag()) == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_commentlist, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        final CommentListResult.Data data = dataList.get(position);
        if (data.getUserjo().getUserimg()!=null &&! data.getUserjo().getUserimg().equals("")){
            Picasso.with(mContext).load(data.getUserjo().getUserimg())
                    .into(holder.ivImg);
        }else{
            // Cancelling first stops an earlier avatar load still aimed at this reused view from
            // replacing the meinva placeholder when it finishes.
            Picasso.with(mContext).cancelRequest(holder.ivImg);
            holder.ivImg.setImageResource(R.mipmap.meinva);
        }
        holder.tvName.setText(data.getUserjo().getUsername());
        // The literal compared here picks icon_boy; any other value, empty included, picks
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
        // Rows without replies hide the nested list; rows with replies get a new ReCommentAdapter
        // over that comment's own reply list on every redraw.
        if ( data.getCommja().size()==0){
            holder.lvRecomment.setVisibility(View.GONE);
        }else{
            holder.lvRecomment.setVisibility(View.VISIBLE);
            holder.lvRecomment.setAdapter(new ReCommentAdapter(mContext,data.getCommja()));
        }
        holder.tvRe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type "1" marks a reply to the top-level comment: it passes the comment id plus
                // its author's id and name.
                UIHelp.toAddCommnet(mContext,aid,data.getId(),"1",data.getUserjo().getUserid(),"回复:"+data.getUserjo().getUsername());

            }
        });
        // childPosition indexes data.getCommja(), the same list the nested adapter shows, so item
        // i of the nested list is reply i.
        holder.lvRecomment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int childPosition, long id) {
                // A reply whose commenter id equals the USERID stored in PreferencesUtils gets a
                // one-item delete menu; any other reply opens the add-comment screen.
                if (data.getCommja().get(childPosition).getCuserjo().getUserid().equals(PreferencesUtils.getString(mContext,PreferencesUtils.USERID))) {
                    AlertDialog.Builder build = new AlertDialog.Builder(mContext);
                    build.setItems(new String[]{"删除"}, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The cast requires the adapter's Context to be an Activity; the
                            // progress dialog stays up until onSuccess or onFail dismisses it.
                            final LoadingManager loadingManager = new LoadingManager((Activity) mContext);
                            loadingManager.showProgressDialog("");
                            Map<String, String> map = new HashMap<>();
                            map.put("commentid", data.getCommja().get(childPosition).getId());
                            Api.post("http://app-server.example/app/activity/delComment", mContext, map, new HttpUpdateView() {
                                @Override
                                public void onSuccess(String result) {
                                    loadingManager.dismissDialog();
                                    ToastUtils.show(mContext, "删除成功");
                                    // The reply is removed from the comment at position only after
                                    // the server succeeds; the redraw then gives that row a new
                                    // nested adapter over the shortened list.
                                    dataList.get(position).getCommja().remove(childPosition);
                                    notifyDataSetChanged();
                                }

                                @Override
                                public void onProcess(long total, long current) {
                                }

                                @Override
                                public void onFail(String info, int status) {
                                    // A failed delete only closes the dialog; nothing is removed
                                    // and no message is shown.
                                    loadingManager.dismissDialog();


                                }
                            });
                        }
                    }).show();
                }else // 回复别人
                {
                    // Type "2" marks a reply to a reply: it passes the reply's id and its
                    // commenter as the target.
                    UIHelp.toAddCommnet(mContext,aid,data.getCommja().get(childPosition).getId(),"2",data.getCommja().get(childPosition).getCuserjo().getUserid(),"回复:"+ data.getCommja().get(childPosition).getCuserjo().getUsername());

                }
            }
        });


           // The delete button shows only on comments whose author id equals the stored USERID;
           // the else branch hides it so a recycled row does not keep it from another owner's
           // comment.
           if (data.getUserjo().getUserid().equals(PreferencesUtils.getString(mContext,PreferencesUtils.USERID))){
            holder.tvDel.setVisibility(View.VISIBLE);
            holder.tvDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final LoadingManager loadingManager = new LoadingManager((Activity) mContext);
                    loadingManager. showProgressDialog("");
                    Map<String,String> map = new HashMap<>();
                    // The id is read from dataList at click time by position, under the same
                    // commentid key the reply delete uses.
                    map.put("commentid",dataList.get(position).getId());
                    Api.post("http://app-server.example/app/activity/delComment", mContext, map, new HttpUpdateView() {
                        @Override
                        public void onSuccess(String result) {
                            loadingManager.dismissDialog();
                            ToastUtils.show(mContext,"删除成功");
                            // Removing shifts later comments up by one; the redraw rebinds every
                            // visible row, so their listeners capture the new positions.
                            dataList.remove(position);
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onProcess(long total, long current) {
                        }

                        @Override
                        public void onFail(String info, int status) {
                            loadingManager.dismissDialog();


                        }
                    });
                }
            });
        }else{
            holder.tvDel.setVisibility(View.GONE);
        }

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
        @Bind(R.id.tv_del)
        TextView tvDel;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }



    /**
     * Inner, non-static adapter for one comment's replies; its dataList field hides the outer one,
     * so code inside it sees only the reply list.
     */
    class ReCommentAdapter extends BaseAdapter {

        private List<CommentListResult.Comment> dataList;
        protected Context mContext;
        public  ReCommentAdapter (Context mContext,  List<CommentListResult.Comment> dataList ){
            this.mContext = mContext;
        this.dataList = dataList;

        }

        @Override
        public int getCount() {
            return dataList.size();        }

        @Override
        public CommentListResult.Comment getItem(int position) {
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
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_recomment, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }

            CommentListResult.Comment data = dataList.get(position);
            String name = data.getCuserjo().getUsername();
            // A null target name becomes "", while the commenter's name must be non-null because
            // equals is called on it.
            String toName = data.getBuserjo().getUsername()==null?"":data.getBuserjo().getUsername();
            // no reply target is shown when the commenter answers themselves
            if (name.equals(toName)){
                toName ="";
            }
            String des = data.getDesc();
            // The view gets commenter, target and text: A replying to B gives (A, B, text), while
            // A answering A gives (A, "", text).
            holder.spannableView.setCommend(name, toName, des);
            return convertView;
        }

         class ViewHolder {
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

            @Bind(R.id.spannableView)
            SpannableView spannableView;
        }

    }

}
