/*
 * Shows the user's own lucky-star rank for their region. onCreate shows loading through initData
 * and starts location with initLbs. notifyLocationChange then posts the region, so the request
 * waits for a location callback. onSuccess takes the "data" object from the JSON reply and fills
 * the rank badge or number, avatar, sex icon, star count and nickname. onFail closes the screen.
 */
package com.lansanex.yx.aty;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.lansanex.yx.R;
import com.lansanex.yx.api.Api;
import com.lansanex.yx.bean.httpresult.LuckyListResult;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyStarListActivity extends BaseActivity {
    @Bind(R.id.back)
    RelativeLayout back;
    @Bind(R.id.iv_rank)
    ImageView ivRank;
    @Bind(R.id.iv_img)
    CircleImageView ivImg;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.tv_rank)
    TextView tvRank;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mystar);
        ButterKnife.bind(this);
        initView();
        initData();
        // Location starts after loading is shown, because the only request here is sent from the
        // location callback.
        initLbs();
    }

    /**
     * Every location callback posts a new request, so several callbacks mean several requests.
     */
    @Override
    public void notifyLocationChange(BDLocation location) {
        super.notifyLocationChange(location);
        if (location != null) {
            get(location.getProvince() + location.getCity());
        } else {
            get("");
        }
    }

    public void get(String address) {
        Map<String, String> map = new HashMap<>();
        map.put("region", address);
        Api.post("http://app-server.example/app/user/myLucky", this, map, this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        showLoading();
    }

    @Override
    public void onSuccess(String msg) {
        dissLoadingView();
        LuckyListResult.Data data = null;
        try {
            JSONObject jsonObject = new JSONObject(msg);
            // Data is re-parsed from the "data" value's text. A missing "data" key throws
            // JSONException, which is caught and leaves data null.
            data = new Gson().fromJson(jsonObject.get("data").toString(), LuckyListResult.Data.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Response without usable data: nothing to show
        if (data == null) {
            return;
        }
        // Badge visible and number hidden is the default, which the else branch below reverses for
        // ranks past the third.
        ivRank.setVisibility(View.VISIBLE);
        tvRank.setVisibility(View.GONE);
        //排名图片
        if (data.getRowno().equals("0")) {
            ivRank.setImageResource(R.mipmap.icon_topa);
        } else if (data.getRowno().equals("1")) {
            ivRank.setImageResource(R.mipmap.icon_topb);
        } else if (data.getRowno().equals("2")) {
            ivRank.setImageResource(R.mipmap.icon_topc);
        } else {
            // INVISIBLE, not GONE, so the badge keeps its space and the layout does not shift.
            ivRank.setVisibility(View.INVISIBLE);
            tvRank.setVisibility(View.VISIBLE);
            tvRank.setText((Integer.valueOf(data.getRowno()) + 1) + "");
        }


        //头像
        if (data.cover != null) {
            // Picasso loads the cover thumbnail into the avatar; without a cover a bundled image
            // is used instead.
            Picasso.with(this).load(data.cover.getThumbnail()).into(ivImg);
        } else {
            ivImg.setImageResource(R.mipmap.meinva);
        }

        //性别
        if (data.getSex().equals("男")) {
            // The icon is placed to the right of the name, at the drawable's intrinsic size.
            tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_boy), null);
        } else {
            tvName.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icon_girl), null);
        }

        tvNum.setText(data.getLucky_star());
        tvName.setText(data.getNickname());
    }

    @Override
    public void onFail(String msg, int errInt) {
        // A failed request closes the screen rather than leaving it empty.
        dissLoadingView();
        finish();

    }

    @Override
    public void onProcess(long total, long current) {

    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
