/*
 * Shows the VIP offer screen. After the layout is inflated and bound, three texts are rewritten
 * from full-width to half-width characters. The open button sends a logged-out user to login,
 * stops an existing VIP with a toast, and otherwise starts payment. The back button closes the
 * screen.
 */
package com.lansanex.yx.aty;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansanex.yx.R;
import com.lansanex.yx.util.PreferencesUtils;
import com.lansanex.yx.util.UIHelp;

public class VIPActivity extends BaseActivity {


    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_zuhe)
    TextView tvZuhe;
    @Bind(R.id.tv_zuhedes)
    TextView tvZuhedes;
    @Bind(R.id.tv_fabuqingke)
    TextView tvFabuqingke;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout, and initView must follow binding or the fields are still null.
        ButterKnife.bind(this);
        initView();
    }


    @Override
    public void initView() {
        // Reads the text the layout already set, converts it, and writes it back.
        tvZuhe.setText(ToDBC(tvZuhe.getText().toString()));
        tvZuhedes.setText(ToDBC(tvZuhedes.getText().toString()));
        tvFabuqingke.setText(ToDBC(getString(R.string.vipqingke)));
    }

    /**
     * 全角转半角
     *
     * @param input String.
     * @return 全角→半角
     */
    public static String ToDBC(String input) {
        // Works on a char copy: U+3000 (12288) becomes an ASCII space, and U+FF01..U+FF5E shift
        // down by 65248, e.g. full-width 'Ａ' 65313 becomes 'A' 65. Other chars pass unchanged, and
        // empty input returns an empty string.
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            if (c[i] > 65280 && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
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

    @OnClick({R.id.tv_open, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_open:
                // A user who is not logged in goes to the login screen, and no payment starts.
                if (!PreferencesUtils.isAuto(VIPActivity.this)) {
                    UIHelp.toAnotherActivity(VIPActivity.this, LoginActivty.class);
                    return;
                }
                // A stored VIP type of "1" marks an existing VIP, so the payment screen is
                // skipped.
                if (PreferencesUtils.getString(this, PreferencesUtils.VIPTYPE).equals("1")) {
                    showToast("你已是VIP用户");
                    return;
                }
                // Reached only when the user is logged in and not marked as VIP.
                UIHelp.toPay(this, "", "11", 199, 100);   //开通VIP
                break;
            case R.id.back:
                finish();
                break;
        }
    }

}
