/*
 * Takes a price, a voucher cap, a type and an aid from the starting Intent, lets the user pick
 * balance, Alipay or WeChat and optionally a voucher, then submits the payment. Balance payments
 * are settled by one POST; the other two POST for a charge, hand it to Pingpp.createPayment and
 * learn the outcome in onActivityResult, which also receives the voucher chooser's result.
 * payType, fmoney and dijiaIds carry the choices from the click handlers to the request, and a
 * success with type "11" also stores VIPTYPE "1" in preferences.
 */
package com.lansanex.yx.aty;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pingplusplus.android.Pingpp;
import com.lansanex.yx.R;
import com.lansanex.yx.api.Api;
import com.lansanex.yx.listener.HttpUpdateView;
import com.lansanex.yx.util.PreferencesUtils;
import com.lansanex.yx.util.UIHelp;
import com.lansanex.yx.widget.CircleCheckBox;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayActivity extends BaseActivity{

    @Bind(R.id.back)
    RelativeLayout back;
    @Bind(R.id.cb_yue)
    CircleCheckBox cbYue;
    @Bind(R.id.cb_zhifubao)
    CircleCheckBox cbZhifubao;
    @Bind(R.id.cb_wx)
    CircleCheckBox cbWx;
    @Bind(R.id.tv_dijia)
    TextView tvDijia;
    @Bind(R.id.tv_money)
    TextView tvMoney;

    /**
     * Voucher cap from the "max" extra; 0 blocks the voucher row entirely.
     */
    private int maxMoney = 0;
    /**
     * Full price from the "money" extra; 0 closes the screen in initView.
     */
    private int money = 0;
    /**
     * money minus the chosen voucher; only the Alipay and WeChat request sends it, while the
     * balance request sends money together with dijiaIds.
     */
    private int fmoney = 0;
    /**
     * Voucher ids from the chooser's "text" extra, empty until one is accepted.
     */
    private String dijiaIds = "";
    /**
     * 0 balance, 1 Alipay, 2 WeChat; picks the branch and the channel at tv_pay.
     */
    private int payType = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
        // Checks the balance box after 600 ms on cbYue's message queue, matching the default
        // payType of 0.
        cbYue.postDelayed(new Runnable() {
            @Override
            public void run() {
                cbYue.setChecked(true);
            }
        }, 600);
        initView();
        initData();
    }

    @Override
    public void initView() {
        // The check boxes here and their rows in onClick apply the same exclusive selection, so
        // either tap leaves exactly one box checked and payType in step with it.
        cbYue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payType = 0;
                cbYue.setChecked(true);
                cbZhifubao.setChecked(false);
                cbWx.setChecked(false);
            }
        });
        cbZhifubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payType = 1;
                cbYue.setChecked(false);
                cbZhifubao.setChecked(true);
                cbWx.setChecked(false);
            }
        });
        cbWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payType = 2;
                cbYue.setChecked(false);
                cbZhifubao.setChecked(false);
                cbWx.setChecked(true);
            }
        });
        maxMoney = getIntent().getIntExtra("max", 0);
        money = getIntent().getIntExtra("money", 0);
        fmoney = money;
        // finish() does not return early, so tvMoney is still set below before the screen closes.
        if (money == 0) {
            showToast("支付金额错误");
            finish();
        }
        tvMoney.setText(money + "");
    }

    @Override
    public void initData() {

    }


    /**
     * Requests here report through their own anonymous callbacks, so the activity's own callbacks
     * stay empty.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择抵价券
        if (resultCode == RESULT_OK && requestCode == ChoseUserDijiaActivity.TEXT_REQUEST) {
            int m = data.getIntExtra("money", 0);
            if (m > maxMoney) {
                showToast("该活动抵价券不能超过" + maxMoney + "元");
                return;
            }
            fmoney = money - m;
            tvDijia.setText("抵价券(已选择" + m + "元)");
            tvMoney.setText(fmoney + "");
            dijiaIds = data.getStringExtra("text");
        }
        //返回支付结果
        if (requestCode == com.pingplusplus.android.Pingpp.REQUEST_CODE_PAYMENT) {
            //支付页面返回处理
            if (resultCode == RESULT_OK) {
                //pay_result 为 "success" 时表示支付成功
                String result = data.getExtras().getString("pay_result");
                String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
                String extraMsg = data.getExtras().getString("extra_msg"); // 额外信息
                // Only a RESULT_OK return is read; a success also marks the VIP type when the type
                // extra is "11" and closes the screen, while any other result shows error_msg and
                // stays.
                if (result.equals("success")) {
                    if (getIntent().getStringExtra("type").equals("11")) {
                        PreferencesUtils.putString(this, PreferencesUtils.VIPTYPE, "1");
                        }
                    showToast("支付成功");
                    finish();
                } else {
                    //支付过程出错
                    showToast(errorMsg);
                }
            }
        }
    }

    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    @OnClick({R.id.rv_yue, R.id.rv_zhifubao, R.id.rv_wx, R.id.rv_dijia, R.id.tv_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rv_yue:
                payType = 0;
                cbYue.setChecked(true);
                cbZhifubao.setChecked(false);
                cbWx.setChecked(false);
                break;
            case R.id.rv_zhifubao:
                payType = 1;
                cbYue.setChecked(false);
                cbZhifubao.setChecked(true);
                cbWx.setChecked(false);
                break;
            case R.id.rv_wx:
                payType = 2;
                cbYue.setChecked(false);
                cbZhifubao.setChecked(false);
                cbWx.setChecked(true);
                break;
            case R.id.rv_dijia:
                // maxMoney 0 means vouchers are not allowed; otherwise the chooser opens and its
                // RESULT_OK reply comes back to onActivityResult under
                // ChoseUserDijiaActivity.TEXT_REQUEST.
                if (maxMoney == 0) {
                    showToast("该活动不能使用抵价券");
                    return;
                }
                UIHelp.toChoseDiJia(this);
                break;
            case R.id.tv_pay:
                if (payType == 0) {//余额
                    // On success this marks the VIP type when type is "11" and closes; a failure
                    // only hides the loading view and leaves the screen open for another try.
                    showLoading();
                    Map<String, String> map = new HashMap<>();
                    map.put("price", money + "");
                    map.put("type", getIntent().getStringExtra("type"));
                    map.put("aid", getIntent().getStringExtra("aid"));
                    map.put("volumeids", dijiaIds);
                    Api.post("http://app-server.example/pingxx/balancePayment", this, map, new HttpUpdateView() {
                        @Override
                        public void onSuccess(String msg) {
                            if (getIntent().getStringExtra("type").equals("11")) {
                                PreferencesUtils.putString(PayActivity.this, PreferencesUtils.VIPTYPE, "1");
                            }
                            dissLoadingView();
                            showToast("支付成功");
                            finish();
                        }

                        @Override
                        public void onFail(String msg, int errInt) {
                            dissLoadingView();
                            //支付过程出错
                        }

                        @Override
                        public void onProcess(long total, long current) {
                        }
                    });
                } else {
                    showLoading();
                    Map<String, String> map = new HashMap<>();
                    // Any payType other than 1 is sent as "wx"; the reply's "charge" string goes
                    // to Pingpp.createPayment, whose outcome arrives in onActivityResult under
                    // Pingpp.REQUEST_CODE_PAYMENT.
                    map.put("channel", payType == 1 ? "alipay" : "wx");
                    map.put("price", fmoney + "");
                    map.put("type", getIntent().getStringExtra("type"));
                    map.put("aid", getIntent().getStringExtra("aid"));
                    map.put("volumeids", dijiaIds);
                    Api.post("http://app-server.example/pingxx/payment", this, map, new HttpUpdateView() {
                        @Override
                        public void onSuccess(String msg) {
                            dissLoadingView();
                            // Loading is dismissed before parsing, so a reply without "charge"
                            // only prints the stack trace and leaves the user on this screen.
                            try {
                                JSONObject jsonObject = new JSONObject(msg);
                                String charge = jsonObject.getString("charge");
                                com.pingplusplus.android.Pingpp.createPayment(PayActivity.this, charge);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFail(String msg, int errInt) {
                            dissLoadingView();
                            //支付过程出错
                        }

                        @Override
                        public void onProcess(long total, long current) {
                        }
                    });

                }
                break;
        }
    }

}
