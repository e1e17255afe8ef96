/*
 * Top-up screen where the user picks Alipay or WeChat, enters an amount and pays through Ping++.
 * The pay button posts the channel and amount to the payment endpoint and hands the returned
 * charge to Pingpp.createPayment. The outcome comes back in onActivityResult, where success may
 * mark the user as VIP and closes the screen. payType is the shared state: the check boxes and
 * their rows both set it along with the check marks, and the pay request reads it.
 */
package com.lansanex.yx.aty;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pingplusplus.android.Pingpp;
import com.lansanex.yx.R;
import com.lansanex.yx.api.Api;
import com.lansanex.yx.listener.HttpUpdateView;
import com.lansanex.yx.util.PreferencesUtils;
import com.lansanex.yx.widget.CircleCheckBox;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayCZActivity extends BaseActivity {
  private String dijiaIds="";
    @Bind(R.id.cb_zhifubao)
    CircleCheckBox cbZhifubao;
    @Bind(R.id.cb_wx)
    CircleCheckBox cbWx;
    @Bind(R.id.et_money)
    EditText etMoney;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paycz);
        ButterKnife.bind(this);
        // payType starts at 1, so the Alipay box is checked 600 ms after creation to show that
        // default on screen.
        cbZhifubao.postDelayed(new Runnable() {
            @Override
            public void run() {
                cbZhifubao.setChecked(true);
            }
        }, 600);



        initView();
        initData();
    }

    @Override
    public void initView() {
        // These repeat the row handlers in onClick, so tapping either a box or its row leaves
        // payType and both check marks in step, with one box checked.
        cbZhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 1;
                cbZhifubao.setChecked(true);
                cbWx.setChecked(false);
            }
        });
        cbWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 2;
                cbZhifubao.setChecked(false);
                cbWx.setChecked(true);
            }
        });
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

    @OnClick(R.id.back)
    public void back(){
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //支付页面返回处理
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            // Results other than RESULT_OK, such as the user backing out, are ignored without a
            // message.
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getExtras().getString("pay_result");

                /* 处理返回值
                 * "success" - 支付成功
                 */
                String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
                String extraMsg = data.getExtras().getString("extra_msg"); // 额外信息
                if(result.equals("success")){
                   // Only a launching intent whose "type" extra is "11" writes VIPTYPE "1" to
                   // preferences, and it does so before the toast and finish.
                   if("11".equals(getIntent().getStringExtra("type"))){
                       PreferencesUtils.putString(this,PreferencesUtils.VIPTYPE,"1");
                   }
                    showToast("支付成功");
                    finish();

                }else{
                    // Any pay_result other than "success" shows error_msg and keeps the screen
                    // open for another try.
                    showToast(errorMsg);
                }
            }
        }
    }
    /**
     * A value of 1 sends "alipay" and 2 sends "wx" when the request map is built.
     */
    private int payType=1;
    @OnClick({R.id.rv_zhifubao, R.id.rv_wx, R.id.tv_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rv_zhifubao:
                payType = 1;
                cbZhifubao.setChecked(true);
                cbWx.setChecked(false);
                break;
            case R.id.rv_wx:
                payType=2;
                cbZhifubao.setChecked(false);
                cbWx.setChecked(true);
                break;
            case R.id.tv_pay:
                showLoading();
                Map<String, String> map = new HashMap<>();
                // The amount is sent as typed, with no parsing or range check here; "type" is
                // always "0" on this screen.
                map.put("channel",payType==1?"alipay":"wx");
                map.put("price",""+etMoney.getText().toString());
                map.put("type","0");
                Api.post("http://api.example/pingxx/payment",
                        PayCZActivity.this, map, new HttpUpdateView() {
                            @Override
                            public void onSuccess(String msg) {
                                dissLoadingView();
                                try {
                                    JSONObject jsonObject=new JSONObject(msg);
                                    // The charge string is passed on unchanged. A reply without a
                                    // "charge" key throws JSONException, which is only printed;
                                    // the loading view is already gone and nothing else happens.
                                    String charge=jsonObject.getString("charge");
                                    Pingpp.createPayment(PayCZActivity.this, charge);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFail(String msg, int errInt) {
                                // A failed request only hides the loading view and shows no
                                // message here.
                                dissLoadingView();
                            }

                            @Override
                            public void onProcess(long total, long current) {

                            }
                        });
                break;
        }
    }

}
