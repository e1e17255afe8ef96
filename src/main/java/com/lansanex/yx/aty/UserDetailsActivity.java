/*
 * Shows another user's profile for the id passed in the Intent extra "id" and offers the actions
 * around it. onCreate binds views and initView posts the profile request with the activity itself
 * as callback, so its result reaches onSuccess or onFail. onSuccess fills the profile, chooses
 * friend, own or stranger controls from the contact list and the stored own id, then posts album
 * and activity requests whose anonymous callbacks fill thumbnails. Taps arrive in onClick and
 * remark; an edited remark returns through onActivityResult, is posted to the server and then
 * pushed into the local contact and refresh events.
 */
package com.lansanex.yx.aty;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hyphenate.chatuidemo.DemoHelper;
import com.hyphenate.easeui.domain.EaseUser;
import com.squareup.picasso.Picasso;
import com.lansanex.yx.R;
import com.lansanex.yx.api.Api;
import com.lansanex.yx.bean.httpresult.PartyResult;
import com.lansanex.yx.bean.httpresult.PhotoListResult;
import com.lansanex.yx.bean.httpresult.QingKeResult;
import com.lansanex.yx.bean.httpresult.UserResult;
import com.lansanex.yx.listener.HttpUpdateView;
import com.lansanex.yx.util.PreferencesUtils;
import com.lansanex.yx.util.UIHelp;
import com.lansanex.yx.util.VVEvents;
import com.lansanex.yx.widget.SquareImageView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class UserDetailsActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_img)
    SquareImageView ivImg;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_des)
    TextView tvDes;
    @Bind(R.id.tv_diqu)
    TextView tvDiqu;
    @Bind(R.id.tv_age)
    TextView tvAge;
    @Bind(R.id.tv_height)
    TextView tvHeight;
    @Bind(R.id.iv_huodong)
    SquareImageView ivHuodong;
    @Bind(R.id.iv_video)
    SquareImageView ivVideo;
    @Bind(R.id.iv_xiangce)
    SquareImageView ivXiangce;
    @Bind(R.id.tv_rank)
    TextView tvRank;
    @Bind(R.id.tv_shencai)
    TextView tvShencai;
    @Bind(R.id.tv_aihao)
    TextView tvAihao;
    @Bind(R.id.tv_diqu2)
    TextView tvDiqu2;
    @Bind(R.id.tv_hangye)
    TextView tvHangye;
    @Bind(R.id.tv_xueli)
    TextView tvXueli;
    @Bind(R.id.tv_add)
    TextView tvAdd;
    @Bind(R.id.tv_jubao)
    TextView tvJubao;
    @Bind(R.id.ly_add)
    LinearLayout lyAdd;
    /**
     * Starts empty so that a tap on the video thumbnail before the profile has loaded, or for a
     * profile without a video, shows a toast instead of opening the player.
     */
    private String videoUrl="";
    @Bind(R.id.tv_remark)
    TextView tvRemark;
    @Bind(R.id.rv_mark)
    RelativeLayout rvMark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userdetails);
        ButterKnife.bind(this);
        // The id extra is read from the Intent again at every use below rather than cached, so
        // every request and click depends on it; without it the screen closes before any request
        // is made.
        if (getIntent().getStringExtra("id")==null){
            finish();
            showToast("用户ID不能为空");
        }else {
            initView();
        }

    }

    /**
     * Posts only the profile request; everything else is requested from onSuccess once that result
     * arrives, so the follow-up requests never run when this one fails.
     */
    @Override
    public void initView() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("userid",getIntent().getStringExtra("id"));
        Api.post("http://app-server.example/app/user/getUser", this, paramsMap, this);
    }

    @Override
    public void initData() {

    }

    /**
     * Handles only the response of the profile request posted in initView, since every other
     * request here supplies its own anonymous callback.
     */
    @Override
    public void onSuccess(String msg) {

        UserResult userResult=new Gson().fromJson(msg, UserResult.class);
        tvTitle.setText(userResult.getData().getNickname());
        tvName.setText(userResult.getData().getNickname());
        // The lucky-star value and the autograph share one text view, separated by a line break.
        tvDes.setText("幸运星:"+userResult.getData().getLucky_star()+"\n"+userResult.getData().getAutograph());
        // Both the image object and its url must be present to load the avatar remotely; otherwise
        // the bundled placeholder drawable is shown.
        if (userResult.getData().getHimgJo()!=null&&userResult.getData().getHimgJo().getUrl()!=null)
        Picasso.with(this).load(userResult.getData().getHimgJo().getUrl()).into(ivImg);
        else
            ivImg.setImageResource(R.mipmap.meinva);
        // Only an exact match with the compared string picks the boy icon; every other value, an
        // empty string included, gets the girl icon at the right of the name.
        if (userResult.getData().getSex().equals("男")){
            tvName.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.mipmap.icon_boy),null);
        }else {
            tvName.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.mipmap.icon_girl),null);
        }
        tvAge.setText(  userResult.getData().getAge()+"岁");
        tvAihao.setText(userResult.getData().getHobby());
        tvDiqu.setText(userResult.getData().getRegion());
        tvDiqu2.setText(userResult.getData().getPlace_origin());
        tvHangye.setText(userResult.getData().getIndustry());
        tvHeight.setText(userResult.getData().getHeight()+"CM");
        tvShencai.setText(userResult.getData().getFigure());
        tvXueli.setText(userResult.getData().getEducation());
        tvShencai.setText(userResult.getData().getFigure());
        // The video thumbnail follows the same present-or-placeholder rule as the avatar, using
        // the blurb image object.
        if (userResult.getData().getBlurbImgJo()!=null&&userResult.getData().getBlurbImgJo().getUrl()!=null)
        Picasso.with(this).load(userResult.getData().getBlurbImgJo().getUrl()).into(ivVideo);
        else
            ivVideo.setImageResource(R.mipmap.meinva);
            // This runs whether or not a cover image exists. The iv_video click compares videoUrl
            // with "" to decide between playing and a toast; without a video object or url it stays "".
            if (userResult.getData().getBlurbJo()!=null&&userResult.getData().getBlurbJo().getUrl()!=null)
            videoUrl=userResult.getData().getBlurbJo().getUrl();
        // Both controls are made visible first, and the three-way branch below hides them only for
        // the viewer's own profile.
        lyAdd.setVisibility(View.VISIBLE);
        tvJubao.setVisibility(View.VISIBLE);
        // A user already in DemoHelper's local contact list counts as a friend: the add button
        // becomes a message button, the remark row appears and the saved remark for that friend is
        // fetched.
        if (DemoHelper.getInstance().getContactList().containsKey(getIntent().getStringExtra("id"))){
            tvAdd.setText("发信息");
            rvMark.setVisibility(View.VISIBLE);
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("buser_id",getIntent().getStringExtra("id"));
            Api.post("http://app-server.example/app/user/getFriendsNote", this, paramsMap, new HttpUpdateView() {
                @Override
                public void onProcess(long currentSize, long totalSize) {

                }

                @Override
                public void onSuccess(String postResult) {
                    try {
                        JSONObject jsonObject=new JSONObject(postResult);
                        // Concatenating with "" turns whatever JSON value sits under buser_name
                        // into text; when the key is missing the JSONException is only logged and
                        // the remark row keeps its previous text.
                        tvRemark.setText(""+jsonObject.get("buser_name"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFail(String postResult, int errCode) {

                }
            });
        }else if (getIntent().getStringExtra("id").equals(PreferencesUtils.getString(this,PreferencesUtils.USERID,""))){
            // Reached when the id equals the signed-in user's id from preferences: the add/chat
            // control is hidden but keeps its space, while report and remark are removed from the
            // layout.
            lyAdd.setVisibility(View.INVISIBLE);
            tvJubao.setVisibility(View.GONE);
            rvMark.setVisibility(View.GONE);
        }else {
            // Any other user gets the add-friend label and no remark row.
            tvAdd.setText("加好友");
            rvMark.setVisibility(View.GONE);
        }
        // first album photo and the most recent activity of this user
        Map<String, String> paramsMap = new HashMap<>();
        // Page 0 with size 1 asks each list endpoint for only its first entry; this same map is
        // reused for the album, treat and party requests below.
        paramsMap.put("page","0");
        paramsMap.put("gpsaddr",gpsaddr);
        paramsMap.put("size","1");
        paramsMap.put("userid",getIntent().getStringExtra("id"));
        Api.post("http://app-server.example/app/user/albumList", this, paramsMap, new HttpUpdateView() {
            @Override
            public void onProcess(long currentSize, long totalSize) {

            }

            @Override
            public void onSuccess(String postResult) {
                PhotoListResult photoListResult=new Gson().fromJson(postResult, PhotoListResult.class);
                // An empty album hides the thumbnail; otherwise the thumbnail of the first image
                // of the first album entry is shown.
                if (photoListResult.data.size()==0){
                    ivXiangce.setVisibility(View.GONE);
                }else {
                    ivXiangce.setVisibility(View.VISIBLE);
                    Picasso.with(UserDetailsActivity.this).load(photoListResult.data.get(0).getImgJa().get(0).getThumbnail()).into(ivXiangce);
                }
            }

            @Override
            public void onFail(String postResult, int errCode) {
                // A failed album request hides the thumbnail just as an empty album does.
                ivXiangce.setVisibility(View.GONE);
            }
        });
        // This request and the party request below race to fill ivHuodong; the first entry with
        // the larger date number wins, whichever response arrives first.
        Api.post("http://app-server.example/app/activity/myTreatList", this, paramsMap, new HttpUpdateView() {
            @Override
            public void onProcess(long currentSize, long totalSize) {

            }

            @Override
            public void onSuccess(String postResult) {
                QingKeResult qingKeResult=new Gson().fromJson(postResult, QingKeResult.class);
                if (qingKeResult.data.size()!=0){
                    // date as yyyyMMdd number, newest one wins
                    int a =Integer.valueOf(qingKeResult.data.get(0).getA_time().replace("-",""));
                    // With atime at 0 the first non-empty response always shows its image; a later
                    // one replaces it only when strictly larger, so on equal numbers the earlier
                    // response keeps the thumbnail.
                    if (a>atime){
                        atime=a;
                        ivHuodong.setVisibility(View.VISIBLE);
                        Picasso.with(UserDetailsActivity.this).load(qingKeResult.data.get(0).imgJo.getThumbnail()).into(ivHuodong);
                    }

                }
            }

            @Override
            public void onFail(String postResult, int errCode) {

            }
        });
        Api.post("http://app-server.example/app/activity/myParty", this, paramsMap, new HttpUpdateView() {
            @Override
            public void onProcess(long currentSize, long totalSize) {

            }

            @Override
            public void onSuccess(String postResult) {
                PartyResult partyResult=new Gson().fromJson(postResult, PartyResult.class);
                if (partyResult.data.size()!=0){
                    // Competes with the treat-list callback through the shared atime, using the
                    // same dash-stripped integer comparison.
                    int a=Integer.valueOf(partyResult.data.get(0).getA_time().replace("-",""));
                    if (a>atime){
                        atime=a;
                        ivHuodong.setVisibility(View.VISIBLE);
                        Picasso.with(UserDetailsActivity.this).load(partyResult.data.get(0).getImgJo().getThumbnail()).into(ivHuodong);
                    }
                }
            }

            @Override
            public void onFail(String postResult, int errCode) {

            }
        });
    }
/**
 * Largest activity date number shown so far in ivHuodong, read and written by both activity
 * callbacks.
 */
private int atime=0;
    /**
     * A failed profile request closes the screen, since the follow-up requests are only posted
     * from onSuccess.
     */
    @Override
    public void onFail(String postResult, int errCode) {
        finish();
    }

    @Override
    public void onProcess(long currentSize, long totalSize) {

    }

    @OnClick({R.id.iv_video, R.id.tv_jubao, R.id.iv_huodong, R.id.iv_xiangce, R.id.back,R.id.tv_huodong,R.id.tv_photo,R.id.rv_card,R.id.ly_star,R.id.ly_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_video:
                if (!videoUrl.equals("")){
                    UIHelp.toVideo(this,videoUrl);
                }else {
                    showToast("用户没用视频~");
                }
                break;
            case R.id.tv_jubao:
                UIHelp.toJubao(this,getIntent().getStringExtra("id"));
                break;
            // The text links and the thumbnails lead to the same pages: tv_huodong and iv_huodong
            // open the activities list, tv_photo and iv_xiangce the photo list.
            case R.id.tv_huodong:
                UIHelp.toUserHuodong(this,getIntent().getStringExtra("id"));
                break;
            case R.id.tv_photo:
                UIHelp.toPhotoList(this,getIntent().getStringExtra("id"));
                break;
            case R.id.iv_huodong:
                UIHelp.toUserHuodong(this,getIntent().getStringExtra("id"));
                break;
            case R.id.iv_xiangce:
                UIHelp.toPhotoList(this,getIntent().getStringExtra("id"));
                break;
            case R.id.rv_card:
                // The viewer's own card opens directly; for anyone else the server is first asked
                // whether cards have been exchanged, with the viewer as a_user_id and the shown
                // user as b_user_id.
                if (getIntent().getStringExtra("id").equals(PreferencesUtils.getString(this,PreferencesUtils.USERID))){
                    UIHelp.toCard(this,getIntent().getStringExtra("id"));
                }else {
                    showLoading();
                    Map<String, String> paramsMap = new HashMap<>();
                    paramsMap.put("a_user_id", PreferencesUtils.getString(this,PreferencesUtils.USERID));
                    paramsMap.put("b_user_id", getIntent().getStringExtra("id"));
                    Api.post("http://app-server.example/app/user/findPostcardLog", this, paramsMap, new HttpUpdateView() {
                        @Override
                        public void onProcess(long currentSize, long totalSize) {
                        }

                        @Override
                        public void onSuccess(String postResult) {
                            dissLoadingView();
                            try {
                                JSONObject jsonObject=new JSONObject(postResult);
                                // A vs_bool of "0" opens the card and any other value shows a
                                // toast; a response without the key throws JSONException, which is
                                // only logged after the loading view has already been dismissed.
                                if (jsonObject.getString("vs_bool").equals("0")){
                                    UIHelp.toCard(UserDetailsActivity.this,getIntent().getStringExtra("id"));

                                }else {
                                    showToast("你还没有跟TA交换名片");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onFail(String postResult, int errCode) {
                            dissLoadingView();
                        }
                    });
                }
                break;
            case R.id.ly_star:
                // Posts the lucky-star request for the shown user; only success shows a toast,
                // while failure just dismisses the loading view.
                showLoading();
                Map<String, String> paramsMap = new HashMap<>();
                paramsMap.put("buserid",getIntent().getStringExtra("id"));
                Api.post("http://app-server.example/app/user/addLuckyLog", this, paramsMap, new HttpUpdateView() {
                    @Override
                    public void onProcess(long currentSize, long totalSize) {
                    }

                    @Override
                    public void onSuccess(String postResult) {
                        dissLoadingView();
                        showToast("点亮成功");
                    }

                    @Override
                    public void onFail(String postResult, int errCode) {
                        dissLoadingView();
                    }
                });
                break;
            case R.id.ly_add:
                // The contact list is checked again at tap time rather than relying on the label
                // set in onSuccess.
                if (!DemoHelper.getInstance().getContactList().containsKey(getIntent().getStringExtra("id"))){
                    UIHelp.toAddFriend(this, getIntent().getStringExtra("id"));
                }else {
                    UIHelp.toChat(this,getIntent().getStringExtra("id"));
                }
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @OnClick(R.id.rv_mark)
    public void remark(){
        // Passes the text currently shown in tvRemark as the starting value; an edited result is
        // handled in onActivityResult when its request code is EditQianmingActivty.TEXT_REQUEST.
        UIHelp.toEditQianming(this,tvRemark.getText().toString());
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed edit with the remark request code is saved; cancelled results and other
        // request codes are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode==EditQianmingActivty.TEXT_REQUEST){
                showLoading();
                Map<String, String> paramsMap = new HashMap<>();
                paramsMap.put("buser_name",data.getStringExtra("text"));
                paramsMap.put("buser_id",getIntent().getStringExtra("id"));
                Api.post("http://app-server.example/app/user/addFriendsNote", this, paramsMap, new HttpUpdateView() {
                    @Override
                    public void onProcess(long currentSize, long totalSize) {

                    }

                    @Override
                    public void onSuccess(String postResult) {
                        dissLoadingView();
                        // data is final so this callback can read the edited text, and the screen
                        // shows the new remark only after the server has accepted it.
                        tvRemark.setText(data.getStringExtra("text"));
                        showToast("设置成功");
                        // Once stored, the local contact's nick is replaced with the remark, saved
                        // and put into tempUsers, and the contact list, conversation list and chat
                        // screens are told over EventBus to refresh so the new name appears there
                        // too.
                        EaseUser user = DemoHelper.getInstance().getContactList().get(getIntent().getStringExtra("id"));
                        user.setNick(data.getStringExtra("text"));
                        DemoHelper.getInstance().saveContact(user);
                        DemoHelper.getInstance().tempUsers.put(getIntent().getStringExtra("id"),user);
                        VVEvents.RefreshContactListFragment refreshContactListFragment=new VVEvents.RefreshContactListFragment();
                        refreshContactListFragment.justRefresh=true;
                        EventBus.getDefault().post(refreshContactListFragment);
                        VVEvents.RefreshConversationListFragment refreshConversationListFragment=new VVEvents.RefreshConversationListFragment();
                        refreshConversationListFragment.justRefresh=true;
                        EventBus.getDefault().post(refreshConversationListFragment);
                        EventBus.getDefault().post(new VVEvents.RefreshChatFragment());

                    }

                    @Override
                    public void onFail(String postResult, int errCode) {
                        dissLoadingView();

                    }
                });
            }

        }
    }


}
