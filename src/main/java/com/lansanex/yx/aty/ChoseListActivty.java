/*
 * Lists the strings of the launching intent's "list" extra through ChooseListAdapter, under the
 * "title" extra. A tap on a row returns that row's string on the launching intent and finishes;
 * back finishes without setting a result.
 */
package com.lansanex.yx.aty;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lansanex.yx.R;
import com.lansanex.yx.adapter.ChooseListAdapter;

import java.util.ArrayList;

/**
 * Picker of one string from the "list" extra under the "title" extra; the tapped string goes back
 * as extra "text" with RESULT_OK.
 */
public class ChoseListActivty extends BaseActivity {

    public static int TEXT_REQUEST = 211242112;

    private TextView tvTitle;
    private ListView listview;
    private ArrayList<String> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chosetextlist);
        initView();
        initData();
    }

    @Override
    public void initView() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        listview = (ListView) findViewById(R.id.listview);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        tvTitle.setText(getIntent().getStringExtra("title"));
        // The "list" extra must be given: it goes to the adapter unchecked, and a null list would
        // throw as soon as the list view asks for its count.
        list = getIntent().getStringArrayListExtra("list");
        listview.setAdapter(new ChooseListAdapter(this, list));
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same list the adapter shows, so it picks the tapped string;
                // the launching intent is sent back carrying its "title" and "list" extras along.
                getIntent().putExtra("text", list.get(position));
                setResult(RESULT_OK, getIntent());
                finish();
            }
        });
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
}
