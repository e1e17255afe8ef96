/*
 * A menu of four rows plus back, all handled by one onClick. Two rows open the list screen and two
 * open the publish screen. Each passes the kind as the label 请客 or 求请客, so the same pair of
 * screens serves both kinds.
 */
package com.lansanex.yx.aty;

import android.os.Bundle;
import android.view.View;

import com.lansanex.yx.R;
import com.lansanex.yx.util.UIHelp;

/**
 * The 请客 hub opened from 话题: the 请客 and 求请客 lists, and publishing either kind.
 */
public class ToEatActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toeat);
        initView();
        initData();
    }

    @Override
    public void initView() {
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.ly_qingke).setOnClickListener(this);
        findViewById(R.id.ly_qiuqingke).setOnClickListener(this);
        findViewById(R.id.ly_addqingke).setOnClickListener(this);
        findViewById(R.id.ly_addqiuqingke).setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Both list rows open the same screen; the only difference is the label passed in.
            case R.id.ly_qingke:
                UIHelp.toQingkeList(this, "请客");
                break;
            case R.id.ly_qiuqingke:
                UIHelp.toQingkeList(this, "求请客");
                break;
            case R.id.ly_addqingke:
                UIHelp.toAddQingke(this, "请客");
                break;
            case R.id.ly_addqiuqingke:
                UIHelp.toAddQingke(this, "求请客");
                break;
        }
    }

    @Override
    public void onSuccess(String msg) {

    }

    @Override
    public void onFail(String msg, int errInt) {

    }

    @Override
    public void onProcess(long total, long current) {

    }
}
