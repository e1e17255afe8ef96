/*
 * Shows a list of users handed in through the launching intent and opens a user's detail screen
 * when a row is tapped. onCreate binds views and starts location updates. It then reads the list
 * in initView and builds the adapter in initData, so the list is read before the adapter is made.
 * No request is sent from here; onFail only empties the shown list.
 */
package com.lansanex.yx.aty;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raltaren.superlistview.SuperListview;
import com.lansanex.yx.R;
import com.lansanex.yx.adapter.BaoMingUserAdapter;
import com.lansanex.yx.bean.httpresult.CommonResult;
import com.lansanex.yx.util.UIHelp;

import java.util.ArrayList;
import java.util.List;

public class BaoMingUserListActivity extends BaseActivity {
    @Bind(R.id.back)
    RelativeLayout back;
    @Bind(R.id.vv_listview)
    SuperListview vvListview;
    private BaoMingUserAdapter adapter;
    /**
     * Replaced in initView by whatever list the intent carries under "list"; this empty list lasts
     * only until then.
     */
    private List<CommonResult.User> mData = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baominguserlist);
        ButterKnife.bind(this);
        initLbs();
        initView();
        initData();
    }

    @Override
    public void initView() {
        // The unchecked cast takes the serializable extra as a user list, and the adapter in
        // initData is built on this object.
        mData = (List<CommonResult.User>) getIntent().getSerializableExtra("list");
    }

    @Override
    public void initData() {
        adapter = new BaoMingUserAdapter(this, mData);
        vvListview.setAdapter(adapter);
        vvListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes the adapter's items, and the id of the user in that row is what
                // the detail screen receives.
                UIHelp.toUserDetails(BaoMingUserListActivity.this, adapter.getItem(position).getId());
            }
        });

    }

    @Override
    public void onSuccess(String msg) {

    }

    @Override
    public void onFail(String error, int errorNo) {
        // Clears the list that was given to the adapter, then asks the adapter to redraw.
        mData.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onProcess(long total, long current) {

    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
