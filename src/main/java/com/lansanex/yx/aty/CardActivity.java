/*
 * Shows one person's card, a photo and five text fields, fetched by the id in the launching
 * intent. onCreate binds views, shows the loading dialog in initData, starts location updates and
 * then sends the request. The reply either fills the views or, on failure, closes the screen. Both
 * paths dismiss the loading dialog first.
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

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.lansanex.yx.R;
import com.lansanex.yx.api.Api;
import com.lansanex.yx.bean.httpresult.CardResult;

import java.util.HashMap;
import java.util.Map;

public class CardActivity extends BaseActivity {
    @Bind(R.id.back)
    RelativeLayout back;
    @Bind(R.id.iv_img)
    ImageView ivImg;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.tv_age)
    TextView tvAge;
    @Bind(R.id.tv_jiguan)
    TextView tvJiguan;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card);
        ButterKnife.bind(this);
        initView();
        initData();
        initLbs();
        get();
    }

    public void get() {
        Map<String, String> map = new HashMap<>();
        // The id extra is sent as buserid; if the intent carries none, the map holds a null value.
        map.put("buserid", getIntent().getStringExtra("id"));
        Api.post("http://api.example/app/user/getPostcard", this, map, this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Shown before get() runs in onCreate; both onSuccess and onFail dismiss it.
        showLoading();
    }

    @Override
    public void onSuccess(String msg) {
        dissLoadingView();
        CardResult result = new Gson().fromJson(msg, CardResult.class);
        // Falls back to a bundled image when the reply has no image object or that object has no
        // URL.
        if (result.data.getHimgJo() != null && result.data.getHimgJo().getUrl() != null)
            Picasso.with(this).load(result.data.getHimgJo().getUrl()).into(ivImg);
        else
            ivImg.setImageResource(R.mipmap.meinva);
        tvName.setText(result.data.getRname());
        tvAge.setText(result.data.getAge());
        tvJiguan.setText(result.data.getPlace_origin());
        tvPhone.setText(result.data.getPhone());
        tvSex.setText(result.data.getSex());
    }

    @Override
    public void onFail(String error, int errorNo) {
        dissLoadingView();
        // A failed lookup closes the screen instead of leaving it with empty fields.
        finish();
    }

    @Override
    public void onProcess(long total, long current) {

    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
