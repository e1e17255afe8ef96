/*
 * Two-list industry picker. It posts to the getIndustry endpoint; when the reply arrives, the left
 * list shows the top-level entries and the right list shows the industries of the entry tapped on
 * the left, starting with the first entry. Tapping a right-hand item returns its industry name as
 * the text extra with RESULT_OK. Clear returns an empty text, and back closes without setting a
 * result here.
 */
package com.lansanex.yx.aty;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lansanex.yx.R;
import com.lansanex.yx.adapter.ChooseHangyeAAdapter;
import com.lansanex.yx.adapter.ChooseHangyeBAdapter;
import com.lansanex.yx.api.Api;
import com.lansanex.yx.bean.httpresult.HangyeResult;

import java.util.HashMap;

public class ChoseHangyeActivty extends BaseActivity {
    /**
     * Public request code that is not final; this class itself never reads it.
     */
    public static int HANGYE_REQUEST = 112125112;

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.listview1)
    ListView listview1;
    @Bind(R.id.listview2)
    ListView listview2;
    public ChooseHangyeAAdapter chooseHangyeAAdapter;
    public ChooseHangyeBAdapter chooseHangyeBAdapter;
    HangyeResult hangyeResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chosehangye);
        ButterKnife.bind(this);
        initView();
    }

    @OnClick({R.id.tv_clear, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_clear:
                getIntent().putExtra("text", "");
                setResult(RESULT_OK, getIntent());
                finish();
                break;
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void initView() {
        // The activity itself is the listener for this request, so the reply arrives in onSuccess
        // or onFail below, and both of them hide the loading view.
        showLoading();
        Api.post("http://api.example/app/user/getIndustry", this, new HashMap<>(), this);
        // Both item listeners are attached before the reply arrives. They use the adapters and
        // hangyeResult that onSuccess fills in.
        listview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The right adapter is refreshed with the tapped entry's industry list instead of
                // being replaced.
                chooseHangyeBAdapter.refresh(hangyeResult.data.get(position).getIndustryJa());
            }
        });
        listview2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                getIntent().putExtra("text", chooseHangyeBAdapter.getItem(position).getIndustry());
                setResult(RESULT_OK, getIntent());
                finish();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onSuccess(String msg) {
        dissLoadingView();
        hangyeResult = new Gson().fromJson(msg, HangyeResult.class);
        chooseHangyeAAdapter = new ChooseHangyeAAdapter(this, hangyeResult);
        listview1.setAdapter(chooseHangyeAAdapter);
        // The right list starts on the first entry's industries, so the reply's data list needs at
        // least one entry.
        chooseHangyeBAdapter = new ChooseHangyeBAdapter(this, hangyeResult.data.get(0).getIndustryJa());
        listview2.setAdapter(chooseHangyeBAdapter);
    }

    @Override
    public void onFail(String msg, int errInt) {
        // A failed request only hides the loading view; both lists stay without adapters.
        dissLoadingView();
    }

    @Override
    public void onProcess(long total, long current) {

    }

}
