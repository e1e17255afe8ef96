/*
 * Collects the text of a comment and posts it. Back finishes the screen. Send calls send, which
 * checks the text, builds the form from the start extras plus the text, shows the loading view and
 * posts with this activity as both context and callback. onSuccess and onFail both hide the
 * loading view, but only success closes the screen.
 */
package com.lansanex.yx.aty;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lansanex.yx.R;
import com.lansanex.yx.api.Api;

import java.util.HashMap;
import java.util.Map;

/**
 * Writes a comment, or a reply to one, and sends it with the aid, objid, vtype and buserid extras
 * it was started with; the "title" extra heads the screen.
 */
public class SendCommentActivty extends BaseActivity {

    private TextView tvTitle;
    private EditText etContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sendcomment);
        initView();
        initData();
    }

    @Override
    public void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        etContent = (EditText) findViewById(R.id.et_content);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
    }

    @Override
    public void initData() {
        tvTitle.setText(getIntent().getStringExtra("title"));
    }

    private void send() {
        String desc = etContent.getText().toString();
        // Only a completely empty field is refused. Text made only of spaces passes this check and
        // is sent.
        if (desc.equals("")) {
            showToast("请输入评论内容");
            return;
        }
        Map<String, String> map = new HashMap<>();
        // The extras are read when Send is tapped, not at start. A missing extra puts null into
        // the map under its key.
        map.put("aid", getIntent().getStringExtra("aid"));
        map.put("objid", getIntent().getStringExtra("objid"));
        map.put("vtype", getIntent().getStringExtra("vtype"));
        map.put("buserid", getIntent().getStringExtra("buserid"));
        map.put("desc", desc);
        // The loading view shown here is hidden again by onSuccess or onFail.
        showLoading();
        Api.post("http://app-server.example/app/activity/addComment", this, map, this);
    }

    @Override
    public void onSuccess(String msg) {
        dissLoadingView();
        showToast("评论成功");
        // Closing returns to the screen that opened this one. No result is set for that screen.
        finish();
    }

    /**
     * Api has already shown the server's message; the text stays so it can be sent again.
     */
    @Override
    public void onFail(String msg, int errInt) {
        dissLoadingView();
    }

    @Override
    public void onProcess(long total, long current) {

    }
}
