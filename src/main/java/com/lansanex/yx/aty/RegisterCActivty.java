/*
 * A pass-through step. It sets no layout, and initData starts RegisterDActivty and then finishes
 * this activity in the same call, so this screen never stays in the back stack.
 */
package com.lansanex.yx.aty;

import android.os.Bundle;

import com.lansanex.yx.util.UIHelp;

/**
 * Registration step 3. It asks for nothing: it opens step 4 (RegisterDActivty) and closes, so
 * going back from step 4 returns to step 2.
 */
public class RegisterCActivty extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        UIHelp.toAnotherActivity(this, RegisterDActivty.class);
        finish();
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
