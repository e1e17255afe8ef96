/*
 * Fills a simple list from DemoHelper's contact map. load walks the map's values and, for each
 * user, appends the nickname to names, or the user name when the nickname is empty. It also
 * appends the user name to usernames at the same index. A row tap looks up usernames by position
 * and opens that user's details through UIHelp.
 */
package com.lansanex.yx.aty;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.hyphenate.chatuidemo.DemoHelper;
import com.hyphenate.easeui.domain.EaseUser;
import com.lansanex.yx.R;
import com.lansanex.yx.util.UIHelp;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的好友: the chat contacts, each shown by its nickname or else its user name; a row opens that
 * user's profile, the search row opens the user search. Reloaded on every resume so a friend added
 * meanwhile shows.
 */
public class FriendActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private ListView lvFriend;
    private ArrayAdapter<String> adapter;
    private List<String> names = new ArrayList<>();
    /**
     * User names of the rows, in the order of names.
     */
    private List<String> usernames = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend);
        initView();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs after onCreate on the first showing, so the list is filled here and
        // not in initData.
        load();
    }

    private void load() {
        names.clear();
        usernames.clear();
        // Rows follow the iteration order of the map's values, which the map decides.
        for (EaseUser user : DemoHelper.getInstance().getContactList().values()) {
            usernames.add(user.getUsername());
            names.add(TextUtils.isEmpty(user.getNick()) ? user.getUsername() : user.getNick());
        }
        // adapter must exist by now; initData creates it in onCreate, which always runs before the
        // first onResume.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initView() {
        lvFriend = (ListView) findViewById(R.id.lv_friend);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.tv_search).setOnClickListener(this);
    }

    @Override
    public void initData() {
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names);
        lvFriend.setAdapter(adapter);
        lvFriend.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        UIHelp.toUserDetails(this, usernames.get(position));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_search:
                UIHelp.toAnotherActivity(this, SearchFriendActivity.class);
                break;
        }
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
