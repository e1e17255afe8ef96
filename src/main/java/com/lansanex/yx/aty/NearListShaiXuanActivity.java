/*
 * Lets the user set filters for the nearby list and hands them back through static fields on
 * NearListActivity. On create it builds two single-choice grids for sex and age and fills every
 * control from those static fields. The eight ly_ rows are open only to users whose stored VIP
 * type is "1"; they launch chooser screens whose text results come back through onActivityResult
 * into the label recorded in resultLabel. Pressing tv_go copies every current value back into the
 * static fields and finishes with RESULT_OK, while back finishes without copying. The figure
 * chooser first fetches its options from the server.
 */
package com.lansanex.yx.aty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lansanex.yx.R;
import com.lansanex.yx.adapter.ChooseRadioAdapter;
import com.lansanex.yx.api.Api;
import com.lansanex.yx.bean.httpresult.FigureResult;
import com.lansanex.yx.listener.HttpUpdateView;
import com.lansanex.yx.util.PreferencesUtils;
import com.lansanex.yx.util.UIHelp;
import com.lansanex.yx.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 附近列表筛选页
 *
 */
public class NearListShaiXuanActivity extends BaseActivity {

    /**
     * Option lists for the sex and age grids, passed to ChooseRadioAdapter in this order.
     */
    private String[] sex = {"不限", "男", "女"};
    private String[] age = {"不限", "17-19", "20-22", "23-25", "26-28", "29-31", "32-34", "35-37", "38-40", "40以上"};

    @Bind(R.id.gv_sex)
    NoScrollGridView gvSex;
    @Bind(R.id.gv_age)
    NoScrollGridView gvAge;
    @Bind(R.id.tv_diqu)
    TextView tvDiqu;
    @Bind(R.id.tv_height)
    TextView tvHeight;
    @Bind(R.id.tv_shencai)
    TextView tvShencai;
    @Bind(R.id.tv_yanzhi)
    TextView tvYanzhi;
    @Bind(R.id.tv_dengji)
    TextView tvDengji;
    @Bind(R.id.tv_xueli)
    TextView tvXueli;
    @Bind(R.id.tv_hangye)
    TextView tvHangye;
    @Bind(R.id.tv_jiguan)
    TextView tvJiguan;

    private ChooseRadioAdapter sexAdapter;
    private ChooseRadioAdapter ageAdapter;
    private String time = "不限";
    /**
     * The label the next chooser result is written into. onClick sets it just before launching a
     * chooser, and it stays null until a row other than ly_hangye is clicked.
     */
    private TextView resultLabel;
    public static int NEARSHAIXUAN_REQUEST = 1525112;

    /**
     * Copies the current screen state into NearListActivity's static filter fields: the grid
     * choices via getText and the eight labels as plain strings. Nothing is passed back in an
     * Intent, so the list screen reads its filters from these fields after this screen finishes.
     * Because the fields are static, the values also survive to the next opening of this screen.
     */
    public void setAllInfo() {
        NearListActivity.sex = sexAdapter.getText();
        NearListActivity.age = ageAdapter.getText();
        NearListActivity.region = tvDiqu.getText().toString();
        NearListActivity.height = tvHeight.getText().toString();
        NearListActivity.figure = tvShencai.getText().toString();
        NearListActivity.face_score = tvYanzhi.getText().toString();
        NearListActivity.vip_type = tvDengji.getText().toString();
        NearListActivity.education = tvXueli.getText().toString();
        NearListActivity.industry = tvHangye.getText().toString();
        NearListActivity.place_origin = tvJiguan.getText().toString();
    }

    /**
     * Reverse of setAllInfo: shows the stored filter values. The grid selections are applied
     * through a Handler post, which runs on the main thread only after the current work, such as
     * onCreate, has returned. The labels are set at once.
     */
    public void setAllView() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                sexAdapter.setCheck(NearListActivity.sex);
                ageAdapter.setCheck(NearListActivity.age);
            }
        }, 0);
        tvDiqu.setText(NearListActivity.region);
        tvHeight.setText(NearListActivity.height);
        tvShencai.setText(NearListActivity.figure);
        tvYanzhi.setText(NearListActivity.face_score);
        tvDengji.setText(NearListActivity.vip_type);
        tvXueli.setText(NearListActivity.education);
        tvHangye.setText(NearListActivity.industry);
        tvJiguan.setText(NearListActivity.place_origin);
    }



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearlistshaixuan);
        // bind must come before initView, which reads the bound fields gvSex, gvAge and the
        // labels.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    public void initView() {
        // The adapters are created before setAllView runs so the posted setCheck calls find them
        // set.
        sexAdapter = new ChooseRadioAdapter(this, sex, true, 4);
        ageAdapter = new ChooseRadioAdapter(this, age, true, 4);
        gvSex.setAdapter(sexAdapter);
        gvAge.setAdapter(ageAdapter);
        setAllView();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onSuccess(String msg) {

    }

    @Override
    public void onFail(String msg, int errInt) {
        // Only the loading view is dismissed; no message is shown.
        dissLoadingView();
    }

    @Override
    public void onProcess(long total, long current) {

    }

    /**
     * Results for the list, city and checkbox choosers all land in resultLabel. The row clicked last
     * therefore decides which field is filled. The industry result is written to tvHangye.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch needs RESULT_OK, so a chooser closed without a choice leaves the label
        // unchanged, and data is read only in that case.
        if (resultCode == RESULT_OK && requestCode == ChoseListActivty.TEXT_REQUEST) {
            resultLabel.setText(data.getStringExtra("text"));
        }
        if (resultCode == RESULT_OK && requestCode == ChoseCityActivty.CITY_REQUEST) {
            resultLabel.setText(data.getStringExtra("text"));
        }
        if (resultCode == RESULT_OK && requestCode == ChoseHangyeActivty.HANGYE_REQUEST) {
            tvHangye.setText(data.getStringExtra("text"));
        }
        if (resultCode == RESULT_OK && requestCode == ChoseCheckBoxListActivty.TEXT_REQUEST) {
            resultLabel.setText(data.getStringExtra("text"));
        }
    }

    @OnClick({R.id.back, R.id.tv_go})
    public void onClicka(View view) {
        // tv_go saves the filters before finishing with RESULT_OK and no Intent, so callers must
        // read the static fields. Back finishes without saving, so edits made here are dropped and
        // the activity's result stays at its default, RESULT_CANCELED.
        switch (view.getId()) {
            case R.id.tv_go:
                setAllInfo();
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.ly_height, R.id.ly_shencai, R.id.ly_yanzhi, R.id.ly_dengji, R.id.ly_xueli, R.id.ly_hangye, R.id.ly_jiguan, R.id.ly_diqu})
    public void onClick(View view) {
        // Only a stored VIP type equal to "1" passes; any other value shows the toast and returns
        // before any chooser opens. The sex and age grids are not behind this check.
        if (!PreferencesUtils.getString(this, PreferencesUtils.VIPTYPE).equals("1")) {
            showToast("这是VIP会员专属特权");
            return;
        }
        // A fresh list is built on each click and filled only by the fixed-choice cases. ly_diqu
        // and ly_jiguan open the city chooser with a title, and ly_shencai loads its options from
        // the server.
        ArrayList<String> list = new ArrayList<>();
        switch (view.getId()) {
            case R.id.ly_diqu:
                resultLabel = tvDiqu;
                UIHelp.toChoseCity(this, "选择地区");
                break;
            case R.id.ly_jiguan:
                resultLabel = tvJiguan;
                UIHelp.toChoseCity(this, "选择籍贯");
                break;
            case R.id.ly_xueli:
                resultLabel = tvXueli;
                list.add("初中");
                list.add("高中");
                list.add("中专");
                list.add("大专");
                list.add("本科");
                list.add("硕士");
                list.add("博士");
                list.add("其他");
                UIHelp.toChoselist(this, list, "学历");
                break;
            // No label is recorded here because onActivityResult writes the industry result
            // straight into tvHangye.
            case R.id.ly_hangye:
                UIHelp.toHangYe(this);
                break;
            case R.id.ly_height:
                resultLabel = tvHeight;
                list.add("151-155");
                list.add("156-160");
                list.add("161-165");
                list.add("166-170");
                list.add("171-175");
                list.add("176-180");
                list.add("181-185");
                list.add("186-190");
                list.add("191-195");
                list.add("196以上");
                UIHelp.toChoselist(this, list, "身高");
                break;
            case R.id.ly_shencai:
                resultLabel = tvShencai;
                getShencai();
                break;
            case R.id.ly_yanzhi:
                resultLabel = tvYanzhi;
                list.add("80-85");
                list.add("86-90");
                list.add("91-95");
                list.add("96-100");
                UIHelp.toChoselist(this, list, "颜值");
                break;
            case R.id.ly_dengji:
                resultLabel = tvDengji;
                list.add("普通会员");
                list.add("VIP会员");
                UIHelp.toChoselist(this, list, "等级");
                break;

        }
    }


    /**
     * Requests the figure options with no parameters, then opens the checkbox chooser. The choice
     * returns through ChoseCheckBoxListActivty.TEXT_REQUEST into resultLabel, which is tvShencai here.
     * On failure only the loading view is dismissed and nothing opens.
     */
    public void getShencai() {
        showLoading();
        Api.post("http://api.example/app/user/getFigure", this, new HashMap<String, String>(), new HttpUpdateView() {
            @Override
            public void onSuccess(String msg) {
                dissLoadingView();
                FigureResult figureResult = new Gson().fromJson(msg, FigureResult.class);
                ArrayList<String> list = new ArrayList<String>();
                // Each entry of figureResult.data contributes its figure string, in server order,
                // as one checkbox option.
                for (int i = 0; i < figureResult.data.size(); i++) {
                    list.add(figureResult.data.get(i).getFigure());
                }
                UIHelp.toChoseCheckboxlist(NearListShaiXuanActivity.this, list, "身材");
            }

            @Override
            public void onFail(String msg, int errInt) {
                dissLoadingView();
            }

            @Override
            public void onProcess(long total, long current) {

            }
        });
    }


}
