/*
 * Logs in with phone number and password. onClick checks both fields, shows loading and posts the
 * phone with an MD5 hash of the password, with this activity as the reply callback. onSuccess
 * parses LoginResult, saves phone, user id, VIP type and an auto flag in preferences, then closes
 * this screen and opens the main one. The register and forgot-password taps open their own screens
 * instead.
 */
package com.lansanex.yx.aty;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lansanex.yx.R;
import com.lansanex.yx.api.Api;
import com.lansanex.yx.bean.httpresult.LoginResult;
import com.lansanex.yx.util.MD5Utils;
import com.lansanex.yx.util.PreferencesUtils;
import com.lansanex.yx.util.UIHelp;

import java.util.HashMap;
import java.util.Map;

public class LoginActivty extends BaseActivity {
    @Bind(R.id.et_input_phone)
    EditText etInputPhone;
    @Bind(R.id.et_input_password)
    EditText etInputPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_phone_pass);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
    }

    @OnClick({R.id.vv_tv_login, R.id.tv_register, R.id.tv_forgot,R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.vv_tv_login:
                // Only a completely empty field is rejected; text made only of spaces passes on to
                // the request.
                if (etInputPhone.getText().toString().equals("")) {
                    showToast("请输入手机号码");
                } else if (etInputPassword.getText().toString().equals("")) {
                    showToast("请输入密码");
                } else {
                    showLoading();
                    Map<String, String> map = new HashMap<>();
                    map.put("phone", etInputPhone.getText().toString());
                    // The password is hashed with MD5Utils before it goes into the map, so the raw
                    // text is never put in the request.
                    map.put("password", MD5Utils.getMD5String(etInputPassword.getText().toString()));
                    // this is passed twice, as the context and as the callback that receives
                    // onSuccess or onFail.
                    Api.post("http://app-server.example/app/user/login", this, map, this);
                }
                break;
            case R.id.tv_register:
                UIHelp.toAnotherActivity(this, RegisterAActivty.class);
                break;
            case R.id.tv_forgot:
                UIHelp.toAnotherActivity(this, ForgetPasswordActivty.class);
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(String msg) {
        dissLoadingView();
        LoginResult loginResult = new Gson().fromJson(msg, LoginResult.class);
        // The phone is read from the input field when the reply arrives, not taken from the map
        // that was sent.
        PreferencesUtils.putString(this, PreferencesUtils.PHONE, etInputPhone.getText().toString());
        PreferencesUtils.putString(this, PreferencesUtils.USERID, loginResult.getUserid());
        PreferencesUtils.putString(this, PreferencesUtils.VIPTYPE, loginResult.getVip_type());
        // AUTO is set to true on every successful login.
        PreferencesUtils.putBoolean(this, PreferencesUtils.AUTO, true);
        // This screen is finished before the main screen is started, so Back from main does not
        // return to login.
        finish();
        UIHelp.toMain(this);
    }

    @Override
    public void onFail(String msg, int errInt) {
        // On failure only the loading view is hidden; no message is shown and both fields keep
        // their text.
        dissLoadingView();
    }

    @Override
    public void onProcess(long total, long current) {

    }
}
