/*
 * Runs the password-reset screen, where the user requests an SMS code for a phone number and then
 * enters that code and a new password twice. Tapping send posts the phone number to the SMS
 * endpoint. On success the returned code is kept in code and a 60-second countdown starts on
 * mHandler, which blocks further sends until remind_time reaches zero. Tapping next checks the
 * entered code against the stored one and checks the two passwords. It then posts the phone, code
 * and transformed password and closes the screen on success.
 */
package com.lansanex.yx.aty;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lansanex.yx.R;
import com.lansanex.yx.api.Api;
import com.lansanex.yx.bean.httpresult.SmsResult;
import com.lansanex.yx.listener.HttpUpdateView;
import com.lansanex.yx.util.MD5Utils;

import java.util.HashMap;
import java.util.Map;

public class ForgetPasswordActivty extends BaseActivity {

    /**
     * Number of seconds the send button stays locked after a code is obtained; the handler counts
     * it down by one tick per second.
     */
    private static final int DOWNLAOD_COUNT = 60;
    @Bind(R.id.et_input_phone)
    EditText etInputPhone;
    @Bind(R.id.et_input_yzm)
    EditText etInputYzm;
    @Bind(R.id.tv_send)
    TextView tvSend;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.et_repassword)
    EditText etRepassword;
    /**
     * Holds the code returned by the SMS request. It starts empty, but the next branch rejects
     * empty input first, so a reset can only go through after a successful send.
     */
    private String code = "";
    /**
     * Non-zero while a countdown runs; the send branch only fires a request when it is exactly
     * zero.
     */
    private volatile int remind_time = 0;
    /**
     * Built without a Looper argument, so it runs on the thread that creates the activity (the
     * main thread) and may touch tvSend directly. Each message decrements remind_time and reposts
     * itself a second later until the count reaches zero. Starting at 60, the label shows 59 down
     * to 1, then the retry text after about 60 seconds.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            remind_time -= 1;
            if (remind_time <= 0) {
                tvSend.setText("重新获取");
            } else {
                String downcount_tip = String.format(getString(R.string.time_downcount), remind_time);
                tvSend.setText(downcount_tip);
                mHandler.sendEmptyMessageDelayed(0, 1000);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgetpassword);
        // Injects the views right after the layout is set; every click handler relies on these
        // fields being non-null.
        ButterKnife.bind(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending countdown ticks, so the handler stops reposting and touching views after
        // the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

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

    @OnClick({R.id.tv_next, R.id.tv_send, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                // These checks run in order and only the first failure is shown.
                if (etInputYzm.getText().toString().equals("")) {
                    showToast("请输入验证码");
                } else if (!code.equals(etInputYzm.getText().toString())) {
                    showToast("验证码不正确");
                } else if (!etPassword.getText().toString().equals(etRepassword.getText().toString())) {
                    showToast("两次密码不一致");
                } else if (etPassword.getText().toString().length() < 6) {
                    showToast("密码必须大于6位");
                } else {
                    Map<String, String> reqMap1 = new HashMap<>();
                    reqMap1.put("phone", etInputPhone.getText().toString());
                    reqMap1.put("code", code);
                    // The password is sent as the result of MD5Utils.getMD5String on the entered
                    // text, not as the text itself.
                    reqMap1.put("password", MD5Utils.getMD5String(etPassword.getText().toString()));
                    showLoading();
                    Api.post("http://app.example/app/user/resetpwd", this, reqMap1, new HttpUpdateView() {
                        @Override
                        public void onSuccess(String msg) {
                            dissLoadingView();
                            showToast("修改成功");
                            finish();
                        }

                        @Override
                        public void onFail(String msg, int errInt) {
                            // On failure only the loading view is dismissed, and the screen stays
                            // open with its inputs for another try.
                            dissLoadingView();
                        }

                        @Override
                        public void onProcess(long total, long current) {

                        }
                    });
                }
                break;
            case R.id.tv_send:
                if (etInputPhone.getText().toString().equals("")) {
                    showToast("请输入手机号码");
                    break;
                }
                // While a countdown is running, a tap does nothing and shows no toast.
                if (remind_time == 0) {
                    Map<String, String> reqMap = new HashMap<>();
                    reqMap.put("phone", etInputPhone.getText().toString());
                    reqMap.put("SIGN", "身份验证");
                    reqMap.put("SMS", "SMS_9695693");
                    showLoading();
                    Api.post("http://app.example/app/qt/sendMsg", this, reqMap, new HttpUpdateView() {
                        @Override
                        public void onSuccess(String msg) {
                            SmsResult result = new Gson().fromJson(msg, SmsResult.class);
                            code = result.code;
                            showToast("获取验证码成功");
                            // The countdown starts only after a successful response, so a failed
                            // request leaves sending unlocked.
                            remind_time = DOWNLAOD_COUNT;
                            mHandler.sendEmptyMessage(0);
                            dissLoadingView();
                        }

                        @Override
                        public void onFail(String msg, int errInt) {
                            dissLoadingView();
                        }

                        @Override
                        public void onProcess(long total, long current) {
                        }
                    });
                }
                break;
            case R.id.back:
                finish();
                break;
        }
    }
}
