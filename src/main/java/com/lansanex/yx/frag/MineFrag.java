/*
 * Shows the signed-in user's profile header and a menu of entries. initView runs on view creation
 * and again on each resume. When PreferencesUtils.isAuto is false it shows logged-out text and
 * hides the ly_card row. Otherwise it fills the header from the cached C.user, then posts a
 * getUser request whose reply refreshes the header, replaces C.user, saves the status and pushes
 * the nickname to EMClient. Menu clicks send a logged-out user to LoginActivty and otherwise open
 * the screen for the clicked id.
 */
package com.lansanex.yx.frag;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.squareup.picasso.Picasso;
import com.lansanex.yx.R;
import com.lansanex.yx.VvApp;
import com.lansanex.yx.api.Api;
import com.lansanex.yx.aty.EditMyInfoActivty;
import com.lansanex.yx.aty.FeedBackActivty;
import com.lansanex.yx.aty.FriendActivity;
import com.lansanex.yx.aty.LoginActivty;
import com.lansanex.yx.aty.MyStarListActivity;
import com.lansanex.yx.aty.MyYueActivity;
import com.lansanex.yx.aty.RenzhengActivty;
import com.lansanex.yx.aty.SettingsActivity;
import com.lansanex.yx.aty.UserDijiaActivity;
import com.lansanex.yx.bean.httpresult.UserResult;
import com.lansanex.yx.config.C;
import com.lansanex.yx.listener.HttpUpdateView;
import com.lansanex.yx.util.PreferencesUtils;
import com.lansanex.yx.util.UIHelp;
import com.lansanex.yx.util.VVEvents;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

//我的
public class MineFrag extends Fragment{

    private static final String TAG = "MineFrag";
    /**
     * Filled by MineFrag$$ViewBinder when ButterKnife.bind runs and set back to null by unbind, so
     * these fields are usable only between onCreateView and onDestroyView.
     */
    @Bind(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_qianming)
    TextView tvQianming;
    @Bind(R.id.tv_tuijie)
    TextView tvTuijie;
    @Bind(R.id.ly_card)
    LinearLayout lyCard;

    public static MineFrag newInstance(Bundle args){
        MineFrag frag = new MineFrag();
        if (args != null) {
            frag.setArguments(args);
        }
        return frag;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.frag_mine,container,false);
        // Binding must come before the setText calls below, because the @Bind fields are null
        // until then.
        ButterKnife.bind(this,contentView);
        // Placeholder text with no gender icon. initView overwrites it at once when logged out or
        // when C.user is cached; otherwise it stays until the getUser reply arrives.
        tvName.setText("登录中");
        tvName.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        tvQianming.setText("正在登录");
        initView();
        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads login state and re-requests the user record on every resume. The first show
        // also runs initView from onCreateView.
        initView();
    }

    private void initView() {
        // Logged-out branch: clears the phone text and hides the ly_card row.
        if(!PreferencesUtils.isAuto(getActivity())){
            tvName.setText("尚未登录");
            tvName.setCompoundDrawables(null,null,null,null);
            tvQianming.setText("点击进入登录与注册");
            tvTuijie.setText("");
            lyCard.setVisibility(View.GONE);
        }else{
            // The phone shown comes from preferences, not from the server reply, so it appears
            // before any request completes.
            tvTuijie.setText(PreferencesUtils.getString(getActivity(),PreferencesUtils.PHONE));
            // C.user is null until a getUser reply has been stored, for example on the first show
            // after app start.
            if(C.user != null){
                tvName.setText(C.user.getNickname());
                tvQianming.setText(C.user.getAutograph());
                // Any sex value other than the exact string compared here, including an empty one,
                // gets icon_girl.
                if(C.user.getSex().equals("男")){
                    tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_boy), null);
                }else {
                    tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_girl), null);
                }
                // The avatar falls back to the bundled meinva image when there is no image object
                // or no URL.
                if(C.user.getHimgJo() != null && C.user.getHimgJo().getUrl() != null){
                    Picasso.with(getActivity()).load(C.user.getHimgJo().getUrl()).into(ivAvatar);
                }else {
                    ivAvatar.setImageResource(R.mipmap.meinva);
                }
            }

            // The request is keyed only by the stored USERID.
            Map<String,String> map = new HashMap<>();
            map.put("userid",PreferencesUtils.getString(getActivity(),PreferencesUtils.USERID));
            // Sent on every logged-in call, even when C.user is already filled, so the cached
            // values shown above are replaced when the reply comes.
            Api.post("http://app-server.example/app/user/getUser", getActivity(), map, new HttpUpdateView() {
                @Override
                public void onSuccess(String result) {
                    UserResult bean = new Gson().fromJson(result,UserResult.class);

                    // The nickname goes to VvApp and the chat SDK before the unbound-view check,
                    // so this happens even after the fragment's view is destroyed.
                    VvApp.currentUserNick = bean.getData().getNickname();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // updateCurrentUserNick runs on a new thread. A false result is only
                            // logged and is not retried.
                            boolean updatenick = EMClient.getInstance().updateCurrentUserNick(VvApp.currentUserNick.trim());
                            if (!updatenick) {
                                Log.e("LoginActivity", "update current user nick fail");
                            }
                        }
                    }).start();

                    // The view is unbound when the tab or screen was left before the reply came.
                    if (tvName == null) {
                        return;
                    }
                    tvName.setText(bean.getData().getNickname());
                    tvQianming.setText(bean.getData().getAutograph());
                    if(bean.getData().getSex().equals("男")){
                        tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_boy), null);
                    }else {
                        tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_girl), null);
                    }
                    // The fresh record replaces the cache only after the view check, so a reply
                    // arriving after onDestroyView leaves C.user as it was.
                    C.user = bean.getData();

                    PreferencesUtils.putString(getActivity(),PreferencesUtils.STATUS, bean.getData().getStatus());

                    if(C.user.getHimgJo() != null && C.user.getHimgJo().getUrl() != null){
                        Picasso.with(getActivity()).load(C.user.getHimgJo().getUrl()).into(ivAvatar);
                    }else {
                        ivAvatar.setImageResource(R.mipmap.meinva);
                    }

                    // Status "0" hides the ly_card row, and any other value shows it. The same
                    // status was saved to preferences just above.
                    if(bean.getData().getStatus().equals("0")){
                        lyCard.setVisibility(View.GONE);
                    }else {
                        lyCard.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFail(String msg, int errInt) {

                }

                @Override
                public void onProcess(long total, long current) {

                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the @Bind fields, which is the signal the getUser callback checks before
        // it touches views.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.rl_my, R.id.ly_myhuodong, R.id.ly_mystar, R.id.ly_mynoney, R.id.ly_mydijia, R.id.ly_myfriend, R.id.ly_guanhuai, R.id.ly_mysetting, R.id.ly_feed, R.id.ly_share, R.id.ly_tuijie})
    public void onClick(View view) {
        // Every listed entry, ly_tuijie included, sends a logged-out user to LoginActivty instead
        // of its own screen.
        if(!PreferencesUtils.isAuto(getActivity())){
            UIHelp.toAnotherActivity(getActivity(), LoginActivty.class);
        }else {
            switch (view.getId()) {
                case R.id.rl_my:
                    UIHelp.toAnotherActivity(getActivity(), EditMyInfoActivty.class);
                    break;
                case R.id.ly_myhuodong:
                    // Unlike the other entries, this one passes the stored USERID to the screen it
                    // opens.
                    UIHelp.toUserHuodong(getActivity(),PreferencesUtils.getString(getActivity(),PreferencesUtils.USERID));
                    break;
                case R.id.ly_mystar:
                    UIHelp.toAnotherActivity(getActivity(), MyStarListActivity.class);
                    break;
                case R.id.ly_mynoney:
                    UIHelp.toAnotherActivity(getActivity(), MyYueActivity.class);
                    break;
                case R.id.ly_mydijia:
                    UIHelp.toAnotherActivity(getActivity(), UserDijiaActivity.class);
                    break;
                case R.id.ly_myfriend:
                    UIHelp.toAnotherActivity(getActivity(), FriendActivity.class);
                    break;
                case R.id.ly_guanhuai:
                    UIHelp.toGuanHuai(getActivity());
                    break;
                case R.id.ly_mysetting:
                    UIHelp.toAnotherActivity(getActivity(), SettingsActivity.class);
                    break;
                case R.id.ly_feed:
                    //意见反馈
                    UIHelp.toAnotherActivity(getActivity(), FeedBackActivty.class);
                    break;
                case R.id.ly_share:
                    // Share opens nothing directly. It posts an OpenShareMain event on the default
                    // EventBus for a subscriber to handle.
                    EventBus.getDefault().post(new VVEvents.OpenShareMain());
                    break;
                // When logged in, a ly_tuijie click does nothing.
                case R.id.ly_tuijie:
                    break;
            }
        }
    }

    /**
     * Bound only to ly_card, which initView shows only when the server status is not "0". The
     * login check in onClick(View) is not applied here.
     */
    @OnClick(R.id.ly_card)
    public void onClick() {
        UIHelp.toAnotherActivity(getActivity(), RenzhengActivty.class);
    }
}
