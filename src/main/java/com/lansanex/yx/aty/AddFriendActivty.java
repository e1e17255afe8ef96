/*
 * Reads the user id from the launching intent. When 加为好友 is tapped, it builds an EaseUser from
 * that id, passes it to DemoHelper.saveContact, toasts success and finishes; back simply finishes.
 */
package com.lansanex.yx.aty;

import android.os.Bundle;
import android.view.View;

import com.hyphenate.chatuidemo.DemoHelper;
import com.hyphenate.easeui.domain.EaseUser;
import com.lansanex.yx.R;

/**
 * Confirms adding the user given by extra "id" as a friend; 加为好友 saves them as a chat contact and
 * closes.
 */
public class AddFriendActivty extends BaseActivity implements View.OnClickListener {

    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addfriend);
        initView();
        initData();
    }

    @Override
    public void initView() {
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.tv_add).setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Null when the launcher gave no "id" extra; nothing checks it before it reaches the
        // EaseUser.
        id = getIntent().getStringExtra("id");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_add:
                DemoHelper.getInstance().saveContact(new EaseUser(id));
                // Success is toasted as soon as saveContact returns, and no result is checked.
                showToast("添加成功");
                finish();
                break;
        }
    }

    /**
     * This screen sends no request, so the request callbacks are left empty.
     */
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
