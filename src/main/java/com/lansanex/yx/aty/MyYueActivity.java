/*
 * Asks the server for the signed-in user through Api, using the user id kept in PreferencesUtils,
 * and puts the balance field of the parsed UserResult into the balance text. The request goes out
 * from onResume, so it runs on first opening and again on every return from the top-up screens;
 * initData has nothing to do.
 */
package com.lansanex.yx.aty;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lansanex.yx.R;
import com.lansanex.yx.api.Api;
import com.lansanex.yx.bean.httpresult.UserResult;
import com.lansanex.yx.util.PreferencesUtils;
import com.lansanex.yx.util.UIHelp;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的余额: shows the user's balance from getUser, reloaded on every resume so a top-up shows on return;
 * links to top-up and to the top-up records.
 */
public class MyYueActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvBalance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myyue);
        initView();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        get();
    }

    public void get() {
        Map<String, String> map = new HashMap<>();
        // The id is read from preferences on every call, so it follows whichever user is signed in
        // at the time.
        map.put("userid", PreferencesUtils.getString(this, PreferencesUtils.USERID));
        Api.post("http://api.example/app/user/getUser", this, map, this);
    }

    @Override
    public void initView() {
        tvBalance = (TextView) findViewById(R.id.tv_balance);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.tv_chongzhi).setOnClickListener(this);
        findViewById(R.id.tv_czjl).setOnClickListener(this);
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
            case R.id.tv_chongzhi:
                UIHelp.toPayCZ(this);
                break;
            case R.id.tv_czjl:
                UIHelp.toAnotherActivity(this, CZJLListActivity.class);
                break;
        }
    }

    @Override
    public void onSuccess(String msg) {
        UserResult result = new Gson().fromJson(msg, UserResult.class);
        // Assumes the reply parses as a UserResult with a data object; a reply without one makes
        // getData() return null and this line throw.
        tvBalance.setText(result.getData().getBalance());
    }

    /**
     * The balance shown last stays (Api itself toasts a refusal from the server).
     */
    @Override
    public void onFail(String msg, int errInt) {

    }

    @Override
    public void onProcess(long total, long current) {

    }
}
