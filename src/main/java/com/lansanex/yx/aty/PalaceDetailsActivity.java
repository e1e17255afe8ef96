/*
 * Shows a details screen whose list is filled by PalaceDangAndapter and then scrolled to the top,
 * and the back view finishes it. No request is made, so the data and network callbacks are empty.
 */
package com.lansanex.yx.aty;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lansanex.yx.R;
import com.lansanex.yx.adapter.PalaceDangAndapter;
import com.lansanex.yx.widget.NoScrollListVew;

import de.hdodenhof.circleimageview.CircleImageView;

public class PalaceDetailsActivity extends BaseActivity {

    @Bind(R.id.iv_logo)
    CircleImageView ivLogo;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_game)
    TextView tvGame;
    @Bind(R.id.listview)
    NoScrollListVew listview;
    @Bind(R.id.scroll_view)
    ScrollView scrollView;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_palacedetails);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        listview.setAdapter(new PalaceDangAndapter(this));
        // Posted with a 50 ms delay, so scrollTo(0, 0) runs after initView and onCreate have
        // returned, not while the adapter is being set.
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(0, 0);
            }
        }, 50);
    }

    public void initData() {

    }

    public void onSuccess(String msg) {

    }

    public void onFail(String msg, int errInt) {

    }

    public void onProcess(long total, long current) {

    }

    /**
     * Bound to back only; finishing returns to the previous screen with no result set.
     */
    @OnClick({R.id.back})
    public void onClick() {
        finish();
    }
}
