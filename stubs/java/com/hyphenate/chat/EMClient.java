// Stand-in for EMClient of the chat SDK (the chat service is not rebuilt): keeps the current user's nickname and
// one in-memory chat manager.
package com.hyphenate.chat;

/** Entry point of the chat stand-in. */
public class EMClient {

    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();
    private String currentUserNick;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /** Records the nickname shown to others; always succeeds. */
    public boolean updateCurrentUserNick(String nick) {
        currentUserNick = nick;
        return true;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }
}
