/*
 * Shows one party's details for the id passed as the "id" intent extra, posting it as "aid" to the
 * partyDetail endpoint. The reply, handled in onSuccess, fills the image slider, text fields,
 * labels, join button and user grid, then starts a second request for comments. The detail request
 * reports to this activity's own HttpUpdateView callbacks, while the comment request has its own
 * anonymous callbacks. The parsed detail is kept in data, which the click handlers read, and a
 * failed detail request closes the activity.
 */
package com.lansanex.yx.aty;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.google.gson.Gson;
import com.lansanex.yx.R;
import com.lansanex.yx.adapter.CommentlistAdapter;
import com.lansanex.yx.adapter.SimpleUserAdapter;
import com.lansanex.yx.api.Api;
import com.lansanex.yx.bean.httpresult.CommentListResult;
import com.lansanex.yx.bean.httpresult.CommonResult;
import com.lansanex.yx.bean.httpresult.PartyDetailsResult;
import com.lansanex.yx.listener.HttpUpdateView;
import com.lansanex.yx.util.PreferencesUtils;
import com.lansanex.yx.util.UIHelp;
import com.lansanex.yx.widget.NoScrollListVew;

import java.util.HashMap;
import java.util.Map;

public class PartyActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_didian)
    TextView tvDidian;
    @Bind(R.id.tv_feiyong)
    TextView tvFeiyong;
    @Bind(R.id.tv_renshu)
    TextView tvRenshu;
    @Bind(R.id.tv_qingdan)
    TextView tvQingdan;
    @Bind(R.id.tv_liucheng)
    TextView tvLiucheng;
    @Bind(R.id.tv_join)
    TextView tvJoin;
    @Bind(R.id.gv_users)
    GridView gvUsers;
    @Bind(R.id.tv_baomingtips)
    TextView tvBaomingtips;
    @Bind(R.id.lv_comment)
    NoScrollListVew lvComment;
    @Bind(R.id.slider)
    SliderLayout slider;
    @Bind(R.id.indicator)
    PagerIndicator indicator;
    @Bind(R.id.iv_video)
    ImageView ivVideo;
    @Bind(R.id.tv_labela)
    TextView tvLabela;
    @Bind(R.id.tv_labelb)
    TextView tvLabelb;
    @Bind(R.id.tv_labelc)
    TextView tvLabelc;
    @Bind(R.id.tv_labeld)
    TextView tvLabeld;
    /**
     * Set only in onSuccess. Until the first reply arrives it is null, and the all-users and video
     * taps do nothing.
     */
    PartyDetailsResult.Data data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_party);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * onResume also runs after onCreate, so a fresh open posts the detail request twice and every
     * later return posts it again; each reply rebuilds the screen from scratch.
     */
    @Override
    public void onResume() {
        super.onResume();
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("aid", getIntent().getStringExtra("id"));
        Api.post("http://api.party.example/app/activity/partyDetail", this,
                map, this);
        // The button stays hidden until onSuccess sets its text, so on first load it cannot be
        // tapped before data exists.
        tvJoin.setVisibility(View.GONE);
    }

    @Override
    public void initView() {

        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("aid", getIntent().getStringExtra("id"));
        Api.post("http://api.party.example/app/activity/partyDetail", this,
                map, this);
        tvJoin.setVisibility(View.GONE);
        getLoadingManager().dismissDialog();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onSuccess(String msg) {
        dissLoadingView();
        // result is final because the slider click listeners below read its image list after this
        // method returns.
        final PartyDetailsResult result = new Gson().fromJson(msg, PartyDetailsResult.class);
        data = result.data;
        // Sliders are cleared first because onSuccess runs on every detail reply, and without this
        // each reply would add the images again.
        slider.removeAllSliders();
        for (CommonResult.Image img : result.data.getImgJa()) {
            DefaultSliderView textSliderView = new DefaultSliderView(this);
            textSliderView
                    .image(img.getUrl())
                    .setScaleType(BaseSliderView.ScaleType.CenterCrop)
                    .setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                        @Override
                        public void onSliderClick(BaseSliderView slider) {
                            // The tapped image is found by matching URLs: with URLs [a, b, a],
                            // tapping a gives position 2, since the last match wins; no match
                            // leaves 0.
                            int position = 0;
                            for (int index = 0; index < result.data.getImgJa().size(); index++) {
                                if (slider.getUrl().equals(result.data.getImgJa().get(index).getUrl())) {
                                    position = index;
                                }
                            }
                            UIHelp.toPhoto(PartyActivity.this, position, result.data.getImgJa());
                        }
                    });
            slider.addSlider(textSliderView);
        }
        slider.setPresetTransformer(SliderLayout.Transformer.Default);
        slider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        slider.setCustomAnimation(new DescriptionAnimation());
        slider.setDuration(3000);

        tvTime.setText(data.getParty_time());
        tvDidian.setText(data.getParty_address());
        tvFeiyong.setText("男￥" + data.getMan_price() + ",女￥" +
                data.getWoman_price());
        tvRenshu.setText("男" + data.getMan_limit() + ",女" + data.getWoman_limit());
        tvQingdan.setText(data.getProgram_list());
        tvLiucheng.setText(data.getP_desc());
        // For "x,y,z" the length is 3, so the switch enters at case 3 and shows z, y and x; five
        // or more labels match no case and leave all four hidden.
        String[] labels = data.getLabels().split(",");
        // All four are hidden first so that labels from an earlier reply do not stay on screen.
        tvLabela.setVisibility(View.GONE);
        tvLabelb.setVisibility(View.GONE);
        tvLabelc.setVisibility(View.GONE);
        tvLabeld.setVisibility(View.GONE);
        // cases fall through so every present label is shown
        switch (labels.length) {
            case 4:
                tvLabeld.setVisibility(View.VISIBLE);
                tvLabeld.setText(labels[3]);
            case 3:
                tvLabelc.setVisibility(View.VISIBLE);
                tvLabelc.setText(labels[2]);
            case 2:
                tvLabelb.setVisibility(View.VISIBLE);
                tvLabelb.setText(labels[1]);
            case 1:
                tvLabela.setVisibility(View.VISIBLE);
                tvLabela.setText(labels[0]);
                break;
        }

        // Both branches make the button visible with the same color; only the text differs. The
        // same is_place value later steers the tap in onClick, where "1" opens payment and
        // anything else opens the group chat.
        if (data.getIs_place().equals("1")) {
            tvJoin.setText("我要报名");
            tvJoin.setVisibility(View.VISIBLE);
            tvJoin.setBackgroundColor(getResources().getColor(R.color.main_color));
        } else {
            tvJoin.setText("报名成功,进入群聊");
            tvJoin.setVisibility(View.VISIBLE);
            tvJoin.setBackgroundColor(getResources().getColor(R.color.main_color));
        }
        gvUsers.setAdapter(new SimpleUserAdapter(this, data.getLogJa()));
        // The count shown is the size of the same list the grid displays.
        tvBaomingtips.setText("报名人员(" + data.getLogJa().size() + "人)");
        Map<String, String> map = new HashMap<>();
        // The comment request carries page "0", size "5" and the same aid as the detail request.
        map.put("page", "0");
        map.put("size", "5");
        map.put("aid", getIntent().getStringExtra("id"));
        Api.post("http://api.party.example/app/activity/commentList", this,
                map, new HttpUpdateView() {
                    @Override
                    public void onSuccess(String msg) {
                        // This runs only after a detail reply; a comment failure goes to the empty
                        // onFail below, leaving the list unchanged.
                        CommentListResult result = new Gson().fromJson(msg, CommentListResult.class);
                        lvComment.setAdapter(new CommentlistAdapter(PartyActivity.this, result.data,
                                getIntent().getStringExtra("id")));
                        // Tapping any row opens the full comment list for the party, not the
                        // single comment.
                        lvComment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                UIHelp.toCommnetList(PartyActivity.this, getIntent().getStringExtra("id"));
                            }
                        });
                    }

                    @Override
                    public void onFail(String msg, int errInt) {

                    }

                    @Override
                    public void onProcess(long total, long current) {

                    }
                });

    }

    /**
     * Only the detail request reaches this handler, because the comment request passes its own
     * callback.
     */
    @Override
    public void onFail(String msg, int errInt) {
        dissLoadingView();
        finish();
    }

    @Override
    public void onProcess(long total, long current) {

    }

    /**
     * One handler serves four ids, dispatched on the view id; iv_video is handled by the separate
     * no-argument overload.
     */
    @OnClick({R.id.tv_userall, R.id.ly_comment, R.id.tv_join, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_userall:
                // Before the detail has arrived, or with no signed-up users, the full list is not opened.
                if (data != null && data.getLogJa().size() != 0) {
                    UIHelp.toBaoMingUsers(this, data.getLogJa());
                }
                break;
            case R.id.ly_comment:
                UIHelp.toCommnetList(this, getIntent().getStringExtra("id"));
                break;
            case R.id.tv_join:
                // When the stored STATUS is "1", a dialog is shown whose positive button opens
                // RenzhengActivty, and no join step is taken.
                if (PreferencesUtils.getString(this, PreferencesUtils.STATUS).equals("1")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("认证不通过");
                    builder.setMessage("你的身份信息认证不通过,请重新上传认证信息");
                    builder.setNegativeButton("取消", null);
                    builder.setPositiveButton("前往认证", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            UIHelp.toAnotherActivity(PartyActivity.this, RenzhengActivty.class);
                        }
                    });
                    builder.show();
                } else {
                    // data is read without a null check, which depends on tv_join becoming visible
                    // only after onSuccess sets data. price and volume_price must be decimal
                    // integer strings, or Integer.valueOf throws NumberFormatException.
                    if (data.getIs_place().equals("1")){
                        UIHelp.toPay(this,data.getId(),"3",Integer.valueOf(data.getPrice()),Integer.valueOf(data.getVolume_price()));
                    }else{
                        UIHelp.toChatGroup(PartyActivity.this,data.getGroupid());
                    }
                }
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @OnClick(R.id.iv_video)
    public void onClick() {

        // Before the detail has arrived there is nothing to play. media_url is compared with
        // equals, so it must be non-null. An empty value only shows a toast.
        if (data == null)
            return;
        // An empty media_url only shows a toast; any other value is handed to the video screen as
        // is.
        if (data.getMedia_url().equals("")){
            showToast("该派对没有视频");
        }else{
            UIHelp.toVideo(this,data.getMedia_url());
        }
    }
}
