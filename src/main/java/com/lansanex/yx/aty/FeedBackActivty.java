/*
 * Sends the typed text through Api as the "content" field of a post, with this screen as the
 * listener for the reply. A loading view shows while the request runs. Success toasts and closes
 * the screen, while failure only hides the loading view, so the text stays for another try.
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
 * 意见反馈: sends the text typed in as feedback.
 */
public class FeedBackActivty extends BaseActivity implements View.OnClickListener {

    private EditText etContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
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

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_submit:
                String content = etContent.getText().toString();
                // Only a completely empty field is refused; text made of spaces alone passes and
                // is sent.
                if (content.equals("")) {
                    showToast("请输入反馈内容");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("content", content);
                // Shown before the post so that both onSuccess and onFail have a loading view to
                // dismiss.
                showLoading();
                Api.post("http://api.example/app/qt/addOpinion", this, map, this);
                break;
        }
    }

    @Override
    public void onSuccess(String msg) {
        dissLoadingView();
        showToast("提交成功");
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
