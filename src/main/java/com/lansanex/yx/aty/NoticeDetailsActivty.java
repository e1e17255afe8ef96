/*
 * Shows one system notice. On create it binds the WebView and the back button, then loads the page
 * whose address is C.NetReq.POST.sysMsgDetail with the "id" extra appended. Nothing here posts
 * through Api, so the three callbacks stay empty.
 */
package com.lansanex.yx.aty;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.lansanex.yx.R;
import com.lansanex.yx.config.C;

/**
 * One system notice, the page the server renders for the "id" extra, shown in a WebView.
 */
public class NoticeDetailsActivty extends BaseActivity {

    private WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noticedetails);
        initView();
        initData();
    }

    @Override
    public void initView() {
        webview = (WebView) findViewById(R.id.webview);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // The id is joined to the address as it is. With no "id" extra, Java string joining
        // appends the text "null".
        webview.loadUrl(C.NetReq.POST.sysMsgDetail + getIntent().getStringExtra("id"));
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
