// Stand-in for the chat screen of the chat kit's demo (the chat service is not rebuilt): shows whom the chat is
// with, from the extras "userId" and "chatType" (2 = group).
package com.hyphenate.chatuidemo.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/** Names the person or group of a chat. */
public class ChatActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String userId = getIntent().getStringExtra("userId");
        boolean group = getIntent().getIntExtra("chatType", 1) == 2;
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText(group ? "群聊：" + userId : "与 " + userId + " 聊天");
        setContentView(text);
    }
}
