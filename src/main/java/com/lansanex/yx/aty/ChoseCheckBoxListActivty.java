/*
 * Shows the strings of the launching intent's "list" extra as a multiple-choice list, with the
 * "title" extra above it. Each tap toggles a row, and a tap that would push the ticked count past
 * num is undone with a toast. 确定 collects the ticked strings in list order and returns them on the
 * launching intent; back finishes with no result.
 */
package com.lansanex.yx.aty;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lansanex.yx.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Picker of several strings from the "list" extra, at most "num" of them when that extra is given.
 * 确定 sends the picks back, in list order and joined with ",", as extra "text" with RESULT_OK.
 */
public class ChoseCheckBoxListActivty extends BaseActivity {

    public static int TEXT_REQUEST = 212242112;

    private TextView tvTitle;
    private ListView listview;
    private ArrayList<String> list;
    private int num;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chosecheckboxlist);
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
        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Positions never ticked are absent and read false. E.g. with list [A, B, C] and
                // rows 0 and 2 ticked, picks is [A, C] and "text" is "A,C"; with nothing ticked,
                // "text" has no characters.
                SparseBooleanArray checked = listview.getCheckedItemPositions();
                List<String> picks = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    if (checked.get(i)) {
                        picks.add(list.get(i));
                    }
                }
                getIntent().putExtra("text", TextUtils.join(",", picks));
                // The launching intent itself goes back, so its "title", "list" and "num" extras
                // travel along with "text".
                setResult(RESULT_OK, getIntent());
                finish();
            }
        });
    }

    @Override
    public void initData() {
        tvTitle.setText(getIntent().getStringExtra("title"));
        // Must be present, because it is used without a null check both here and when 确定 is
        // tapped.
        list = getIntent().getStringArrayListExtra("list");
        // Without "num" any number of rows may be picked.
        num = getIntent().getIntExtra("num", Integer.MAX_VALUE);
        listview.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listview.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, list));
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list has already ticked the row; a tick past the limit is taken back.
                if (listview.getCheckedItemCount() > num) {
                    listview.setItemChecked(position, false);
                    showToast("最多选择" + num + "项");
                }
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
