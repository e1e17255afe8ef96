/*
 * Fills each row of a user search list in convert with the user's avatar and nickname; the avatar
 * is loaded through Picasso and resized to 200 by 200 pixels into a circular image view.
 */
package com.lansanex.yx.adapter;

import android.content.Context;

import com.squareup.picasso.Picasso;
import com.lansanex.yx.R;
import com.lansanex.yx.bean.temp.FriendBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SearchGuildUserAdapter extends CommonAdapter<FriendBean> {

    private static final String TAG = "SearchGuildUserAdapter";

    public SearchGuildUserAdapter(Context context, List<FriendBean> mData, int itemLayoutId) {
        super(context, mData, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder viewHolder, FriendBean friendBean) {
        CircleImageView circleImageView = (CircleImageView) viewHolder.getView(R.id.vv_user_img);
        // Resizing to a fixed 200 by 200 keeps decoded bitmaps small whatever the source size.
        Picasso.with(mContext)
                .load(friendBean.getIcon_url())
                .resize(200, 200)
                .into(circleImageView);
        viewHolder.setText(R.id.vv_tv_nickname, friendBean.getNickname());
    }
}
