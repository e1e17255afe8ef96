/*
 * Shows the message tab. onCreateView inflates the layout and makes the fragment the click
 * listener of both rows. onClick switches on the clicked row's id and opens the matching list
 * screen through UIHelp.
 */
package com.lansanex.yx.frag;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansanex.yx.R;
import com.lansanex.yx.aty.MyCommentListActivity;
import com.lansanex.yx.aty.NoticeListActivity;
import com.lansanex.yx.util.UIHelp;

/**
 * The 消息 tab of the home screen: two rows, 系统消息 opening the notice list and 我的评论 opening the
 * user's comments.
 */
public class MessageFrag extends Fragment implements View.OnClickListener {

    /**
     * Attaches args only when given, so getArguments stays null for a fragment created without
     * them.
     */
    public static MessageFrag newInstance(Bundle args) {
        MessageFrag frag = new MessageFrag();
        if (args != null) {
            frag.setArguments(args);
        }
        return frag;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        View contentView = inflater.inflate(R.layout.frag_message, container, false);
        contentView.findViewById(R.id.ly_notice).setOnClickListener(this);
        contentView.findViewById(R.id.ly_mycomment).setOnClickListener(this);
        return contentView;
    }

    @Override
    public void onClick(View view) {
        // Any other id falls through with no effect, so a new row needs both a listener in
        // onCreateView and a case here.
        switch (view.getId()) {
            case R.id.ly_notice:
                UIHelp.toAnotherActivity(getActivity(), NoticeListActivity.class);
                break;
            case R.id.ly_mycomment:
                UIHelp.toAnotherActivity(getActivity(), MyCommentListActivity.class);
                break;
        }
    }
}
