/*
 * Sends every tap on the settings rows through one onClick switch. Back finishes the screen. The
 * password and VIP rows open their screens and leave this one open underneath. Logout clears the
 * saved session in several places before going to the home screen.
 */
package com.lansanex.yx.aty;

import android.os.Bundle;
import android.view.View;

import com.lansanex.yx.R;
import com.lansanex.yx.config.C;
import com.lansanex.yx.util.PreferencesUtils;
import com.lansanex.yx.util.UIHelp;
import com.lansanex.yx.util.UserUtils;

/**
 * Settings: change password, open VIP, and log out (clears the stored login, the auto-login flag, the
 * user id and the cached user, then returns to the home screen).
 */
public class SettingsActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        initView();
        initData();
    }

    @Override
    public void initView() {
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.ly_password).setOnClickListener(this);
        findViewById(R.id.ly_vip).setOnClickListener(this);
        findViewById(R.id.tv_logout).setOnClickListener(this);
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
            case R.id.ly_password:
                UIHelp.toAnotherActivity(this, ChangePasswordActivty.class);
                break;
            case R.id.ly_vip:
                UIHelp.toAnotherActivity(this, VIPActivity.class);
                break;
            case R.id.tv_logout:
                // Logout clears both the stored copies and the in-memory C.user. AUTO becomes
                // false, USERID becomes "" and C.user becomes null, so code that reads any of them
                // afterwards finds no signed-in user.
                UserUtils.cleanLoginInfo(this);
                PreferencesUtils.putBoolean(this, PreferencesUtils.AUTO, false);
                PreferencesUtils.putString(this, PreferencesUtils.USERID, "");
                C.user = null;
                UIHelp.toMain(this);
                // This finishes after toMain so that the settings screen is not left behind the
                // home screen.
                finish();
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
