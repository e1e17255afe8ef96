// Stand-in for EMConversation of the chat SDK (the chat service is not rebuilt): a conversation id and its count
// of unread messages.
package com.hyphenate.chat;

/** A conversation with an unread count. */
public class EMConversation {

    private final String conversationId;
    private int unreadMsgCount;

    EMConversation(String conversationId) {
        this.conversationId = conversationId;
    }

    public String conversationId() {
        return conversationId;
    }

    public synchronized int getUnreadMsgCount() {
        return unreadMsgCount;
    }

    /** Counts one more message as arrived and unread. */
    public synchronized void messageArrived() {
        unreadMsgCount++;
    }

    public synchronized void markAllMessagesAsRead() {
        unreadMsgCount = 0;
    }
}
