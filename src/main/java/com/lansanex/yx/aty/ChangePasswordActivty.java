/*
 * Lets the user change their password. The screen reads the current password and the new password
 * typed twice, checks them locally, then posts MD5 hashes of the old and new password to the
 * update endpoint. It closes itself on success. The back view just finishes, and the forget link
 * opens ForgetPasswordActivty.
 */
package com.lansanex.yx.aty;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansanex.yx.R;
import com.lansanex.yx.api.Api;
import com.lansanex.yx.listener.HttpUpdateView;
import com.lansanex.yx.util.MD5Utils;
import com.lansanex.yx.util.UIHelp;

import java.util.HashMap;
import java.util.Map;

public class ChangePasswordActivty extends BaseActivity{

    @Bind(R.id.et_nowpassword)
    EditText etNowpassword;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.et_repassword)
    EditText etRepassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changepassword);
        ButterKnife.bind(this);
    }

    @OnClick({ R.id.tv_next,
            R.id.back,R.id.tv_forget})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_forget:
                UIHelp.toAnotherActivity(this, ForgetPasswordActivty.class);
                break;
            case R.id.tv_next:
                // The checks run in order: mismatch first, then length. Either one stops with a
                // toast before any request is sent, and the current-password field itself is not
                // checked here.
                if(!etPassword.getText().toString().equals(etRepassword.getText().toString())){
                    showToast("两次密码不一致");
                    return;
                }
                // A length of 6 passes and 5 is rejected, because the test is strictly less than
                // 6.
                if(etPassword.getText().toString().length()<6){
                    showToast("密码必须大于6位");
                    return;
                }
                Map<String, String> reqMap = new HashMap<>();
                // Both passwords are sent only as MD5Utils hashes, under the keys oldpwd and
                // password; the plain text never goes into the map.
                reqMap.put("oldpwd",MD5Utils.getMD5String(etNowpassword.getText().toString()));
                reqMap.put("password",MD5Utils.getMD5String(etPassword.getText().toString()));
                // The loading view opened here is dismissed in both onSuccess and onFail of the
                // listener below.
                showLoading();
                Api.post("http://api.example/app/user/updatepwd", this, reqMap, new HttpUpdateView() {
                    @Override
                    public void onSuccess(String msg) {
                        dissLoadingView();
                        showToast("修改成功");
                        finish();
                    }

                    @Override
                    public void onFail(String msg, int errInt) {
                        // A failure only hides the loading view; the screen stays open and the
                        // inputs keep their text.
                        dissLoadingView();
                    }

                    @Override
                    public void onProcess(long total, long current) {

                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    /**
     * These activity-level callbacks stay empty because the request above passes its own anonymous
     * listener instead of this activity.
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
