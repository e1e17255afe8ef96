/*
 * Fills each row of a friend search list in convert. A row gets the user's avatar, loaded through
 * Picasso at 200 by 200 pixels into a circular view, and the nickname. It also gets either the
 * added label or the add button, depending on whether the friend is already added.
 */
package com.lansanex.yx.adapter;

import android.content.Context;
import android.view.View;

import com.squareup.picasso.Picasso;
import com.lansanex.yx.R;
import com.lansanex.yx.bean.temp.FriendBean;
import com.lansanex.yx.util.LogUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SearchFriendAdapter extends CommonAdapter<FriendBean> {

    private static final String TAG = "SearchFriendAdapter";

    public SearchFriendAdapter(Context context, List<FriendBean> mData, int itemLayoutId) {
        super(context, mData, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder viewHolder, FriendBean friendBean) {
        CircleImageView circleImageView = (CircleImageView) viewHolder.getView(R.id.vv_user_img);
        Picasso.with(mContext)
                .load(friendBean.getIcon_url())
                .resize(200, 200)
                .into(circleImageView);
        viewHolder.setText(R.id.vv_tv_nickname, friendBean.getNickname());

        // Both labels are set on every call, so a reused row never shows both or neither.
        if (friendBean.isAdd()) {
            viewHolder.getView(R.id.vv_tv_added).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.vv_tv_add).setVisibility(View.GONE);
        } else {
            viewHolder.getView(R.id.vv_tv_added).setVisibility(View.GONE);
            viewHolder.getView(R.id.vv_tv_add).setVisibility(View.VISIBLE);
        }
        // Clicking add only writes an info log entry under this class's tag.
        viewHolder.getView(R.id.vv_tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.i(TAG, "开始发送添加好友请求");
            }
        });
    }

}
