/*
 * Posts a report through Api, with the reported user's id from the "id" extra as "buserid" and the
 * typed text as "content", and shows a loading view while the request runs. Success toasts and
 * closes the screen; failure only hides the loading view, leaving the text for another try.
 */
package com.lansanex.yx.aty;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.lansanex.yx.R;
import com.lansanex.yx.api.Api;

import java.util.HashMap;
import java.util.Map;

/**
 * 举报: reports the user given by extra "id" with the reason typed in.
 */
public class JuBaoActivty extends BaseActivity implements View.OnClickListener {

    private EditText etContent;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jubao);
        initView();
        initData();
    }

    @Override
    public void initView() {
        etContent = (EditText) findViewById(R.id.et_content);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    public void initData() {
        // May be null when the launcher gave no "id" extra; it goes into the request as it stands.
        id = getIntent().getStringExtra("id");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_submit:
                String content = etContent.getText().toString();
                // Only a completely empty field is refused; whitespace alone is sent.
                if (content.equals("")) {
                    showToast("请输入举报内容");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("buserid", id);
                map.put("content", content);
                // Shown before the post so that onSuccess and onFail each have it to dismiss.
                showLoading();
                Api.post("http://api.example/app/qt/addReport", this, map, this);
                break;
        }
    }

    @Override
    public void onSuccess(String msg) {
        dissLoadingView();
        showToast("举报成功");
        finish();
    }

    @Override
    public void onFail(String msg, int errInt) {
        dissLoadingView();
    }

    @Override
    public void onProcess(long total, long current) {

    }
}
