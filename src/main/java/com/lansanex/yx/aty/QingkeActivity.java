/*
 * Shows the details of one treat event: it posts the intent's "id" extra and gpsaddr to
 * treatDetail, then fills the views from the parsed reply in onSuccess. The reply picks one of two
 * layouts: an owner view with a delete action and the list of sign-ups, or a visitor view with
 * report and a sign-up or chat button. The parsed reply is kept in data, and the click handlers
 * read it later, so they rely on a finished load. A successful sign-up calls initView again, which
 * reloads the details.
 */
package com.lansanex.yx.aty;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.lansanex.yx.R;
import com.lansanex.yx.adapter.SimpleUserAdapter;
import com.lansanex.yx.api.Api;
import com.lansanex.yx.bean.httpresult.QingKeDetailsResult;
import com.lansanex.yx.listener.HttpUpdateView;
import com.lansanex.yx.util.PreferencesUtils;
import com.lansanex.yx.util.UIHelp;
import com.lansanex.yx.widget.SquareImageView;

import java.util.HashMap;
import java.util.Map;

/**
 * 请客详细
 */
public class QingkeActivity extends BaseActivity {
    /**
     * Each id here must match the one the view binder looks up, because the binder fills these
     * fields by name in bind.
     */
    @Bind(R.id.tv_title)
    TextView tvTitle;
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
    @Bind(R.id.tv_des)
    TextView tvDes;
    @Bind(R.id.tv_car)
    TextView tvCar;
    @Bind(R.id.tv_tips)
    TextView tvTips;
    @Bind(R.id.ly_baoming)
    LinearLayout lyBaoming;
    @Bind(R.id.tv_jubao)
    TextView tvJubao;
    @Bind(R.id.ly_type)
    LinearLayout lyType;
    @Bind(R.id.tv_baoming)
    TextView tvBaoming;
    @Bind(R.id.tv_usertips)
    TextView tvUsertips;
    @Bind(R.id.gv_users)
    GridView gvUsers;
    @Bind(R.id.ly_users)
    LinearLayout lyUsers;
    /**
     * Stays null until onSuccess parses a reply; onClick and alluser read it without a null check
     * in most branches.
     */
    QingKeDetailsResult.Data data;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_qingke);
        // Binding must come after setContentView, since the views are looked up in the layout that
        // has just been set.
        ButterKnife.bind(this);
        initView();

    }

    @Override
    public void initView() {
        // Both optional sections start hidden, so neither shows during loading or a reload until
        // onSuccess decides which one applies.
        lyBaoming.setVisibility(View.GONE);
        lyUsers.setVisibility(View.GONE);
        showLoading();
        Map<String, String> map = new HashMap<>();
        // The same "id" extra is sent again by the delete and sign-up requests in onClick.
        map.put("treatid", getIntent().getStringExtra("id"));
        map.put("gpsaddr", gpsaddr);
        // Passing this as the callback sends the detail reply to this activity's onSuccess and
        // onFail below.
        Api.post("http://app-server.example/app/activity/treatDetail", this, map, this);

    }

    @Override
    public void initData() {

    }

    @Override
    public void onSuccess(String msg) {
        dissLoadingView();
        QingKeDetailsResult result = new Gson().fromJson(msg, QingKeDetailsResult.class);
        data = result.data;
        // With no image object a bundled picture is shown instead; otherwise Picasso loads the
        // thumbnail into the square image view.
        if (data.imgJo != null) {
            Picasso.with(this).load(data.imgJo.getThumbnail()).into(ivImg);
        }else {
            ivImg.setImageResource(R.mipmap.meinva);
        }
        // Only the exact string "男" gets the boy icon; any other sex value gets the girl icon,
        // drawn to the right of the name.
        if (data.getSex().equals("男")) {
            tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_boy), null);
        } else {
            tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_girl), null);
        }
        tvName.setText(data.getNickname());
        // Units are added as plain text: age 25 shows as "25岁" and height 170 as "170CM".
        tvAge.setText(data.getAge() + "岁");
        tvDiqu.setText(data.getRegion());
        tvHeight.setText(data.getHeight() + "CM");
        tvQianming.setText(data.getAutograph());
        tvStar.setText(data.getLucky_star());
        tvTitle.setText(data.getT_theme());
        // An empty travel type hides the whole type row; its text is still set below, so the row
        // is just blank when hidden.
        if (data.getT_travel_type().equals("")) {
            lyType.setVisibility(View.GONE);
        } else {
            lyType.setVisibility(View.VISIBLE);
        }
        tvCar.setText(data.getT_travel_type());
        // Builds three lines: target sex, age and height, then place, then time.
        tvDes.setText("对象:" + data.getT_sex() + " | 年龄:" + data.getT_age() + " | 身高:" + data.getT_height() + "\n地点:" + data.getT_region() + "\n时间:" + data.getT_time());
        tvTips.setText("说明:" + data.getT_remarks());
        // An is_tuser of "0" selects the owner view. The report text is relabelled "删除", and
        // onClick reads that label later to choose delete over report.
        if (data.getIs_tuser().equals("0")) {
            lyBaoming.setVisibility(View.GONE);
            lyUsers.setVisibility(View.VISIBLE);
            tvJubao.setText("删除");
            // The count is the size of the sign-up list; with 3 users the label reads
            // "报名人员(共3人,仅自己可看)".
            tvUsertips.setText("报名人员(共" + data.getUsersJa().size() + "人,仅自己可看)");
            gvUsers.setAdapter(new SimpleUserAdapter(this, data.getUsersJa()));
        } else {
            lyBaoming.setVisibility(View.VISIBLE);
            tvJubao.setText("举报");
            // A treat_log of "0" makes onClick post a sign-up, and any other value makes it open a
            // chat; the button label is chosen to match.
            if (data.getTreat_log().equals("0")) {
                tvBaoming.setText("我报名,聊聊看");
            } else {
                tvBaoming.setText("在线聊天");
            }
        }
    }

    @Override
    public void onFail(String msg, int errInt) {
        // On failure the screen closes instead of showing empty views.
        dissLoadingView();
        finish();
    }

    @Override
    public void onProcess(long total, long current) {

    }

    /**
     * Handles the four bound views by id. Every branch except back reads data, so it expects a
     * loaded reply.
     */
    @OnClick({R.id.iv_img, R.id.tv_jubao, R.id.ly_baoming, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_img:
                UIHelp.toUserDetails(this, data.getT_user_id());
                break;
            case R.id.tv_jubao:
                // The choice rests on the label set in onSuccess, not on is_tuser directly.
                if (tvJubao.getText().toString().equals("举报")) {
                    UIHelp.toJubao(this, data.getT_user_id());
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("treatid", getIntent().getStringExtra("id"));
                    showLoading();
                    // A separate callback is used so the delete reply is not parsed as a detail
                    // reply by the activity's own onSuccess.
                    Api.post("http://app-server.example/app/activity/delTreat", this, map,
                             new HttpUpdateView() {
                                 @Override
                                 public void onProcess(long total, long current) {

                                 }

                                 @Override
                                 public void onSuccess(String msg) {
                                     dissLoadingView();
                                     showToast("删除成功");
                                     finish();
                                 }

                                 @Override
                                 public void onFail(String msg, int errInt) {
                                     dissLoadingView();
                                 }
                             });
                }
                break;
            case R.id.ly_baoming:
                // Checks run in order: a VIPTYPE of "0" stops with a toast, then a STATUS of "1"
                // shows the re-verification dialog, and only then is sign-up or chat tried.
                if (PreferencesUtils.getString(this, PreferencesUtils.VIPTYPE).equals("0")) {
                    showToast("开通vip后才可使用此服务");
                    return;
                }
                if (PreferencesUtils.getString(this, PreferencesUtils.STATUS).equals("1")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("认证不通过");
                    builder.setMessage("你的身份信息认证不通过,请重新上传认证信息");
                    builder.setNegativeButton("取消", null);
                    // The positive button opens the verification screen, while the negative button
                    // has no listener and only closes the dialog.
                    builder.setPositiveButton("前往认证", new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialog, int which) {
                            UIHelp.toAnotherActivity(QingkeActivity.this, RenzhengActivty.class);
                        }
                    });
                    builder.show();
                } else {
                    if (data.getTreat_log().equals("0")) {
                        // A vs_sex of "1" blocks the sign-up with a toast and sends no request.
                        if(data != null && data.getVs_sex().equals("1")){
                            showToast("不符合性别要求,不能报名");
                        }else {
                            showLoading();
                            Map<String, String> map = new HashMap<>();
                            map.put("treatid", getIntent().getStringExtra("id"));
                            Api.post("http://app-server.example/app/activity/addTlog", this, map,
                                     new HttpUpdateView() {
                                         @Override
                                         public void onProcess(long total, long current) {

                                         }

                                         @Override
                                         public void onSuccess(String msg) {
                                             showToast("报名成功");
                                             dissLoadingView();
                                             // The row is hidden at once, then initView reloads
                                             // the details so onSuccess rebuilds the labels from
                                             // the server's new state.
                                             lyBaoming.setVisibility(View.GONE);
                                             initView();
                                         }

                                         @Override
                                         public void onFail(String msg, int errInt) {
                                             dissLoadingView();
                                         }
                                     });
                        }

                    } else {
                        // When already signed up, the button opens a chat with the event's owner,
                        // t_user_id.
                        UIHelp.toChat(this, data.getT_user_id());
                    }
                }
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @OnClick({ R.id.tv_userall })
    public void alluser() {
        // An empty sign-up list shows a toast instead of opening the list screen.
        if (data.getUsersJa().size() == 0) {
            showToast("还没有人报名");
        } else {
            UIHelp.toBaoMingUsers(this, data.getUsersJa());

        }
    }
}
