/*
 * Fetches the agreement once, on create. It shows the loading view, posts an empty form with this
 * activity as the callback, and puts the reply's data text into the TextView. On failure only the
 * loading view is hidden, and no text is set.
 */
package com.lansanex.yx.aty;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lansanex.yx.R;
import com.lansanex.yx.api.Api;
import com.lansanex.yx.bean.httpresult.AgreementResult;

import java.util.HashMap;

/**
 * The user agreement, fetched from the server and shown as text.
 */
public class XieyiActivty extends BaseActivity {

    private TextView tvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xieyi);
        initView();
        initData();
    }

    @Override
    public void initView() {
        tvContent = (TextView) findViewById(R.id.tv_content);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        showLoading();
        Api.post("http://api.example/app/qt/getAgreement", this, new HashMap<String, String>(), this);
    }

    @Override
    public void onSuccess(String msg) {
        dissLoadingView();
        // Only data is read here. The envelope fields from BaseResult are not checked.
        AgreementResult result = new Gson().fromJson(msg, AgreementResult.class);
        tvContent.setText(result.data);
    }

    @Override
    public void onFail(String msg, int errInt) {
        dissLoadingView();
    }

    @Override
    public void onProcess(long total, long current) {

    }
}
