/*
 * Both public methods pass a fixed conversation id to markRead. markRead looks that conversation
 * up in the Hyphenate chat client and marks every message in it as read. The two ids must match
 * the ones the backend sends to, or the unread counts will never clear.
 */
package com.lansanex.yx.util;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;

/**
 * Marks as read the chat conversations through which the backend tells the user of new comments
 * and of system notices, once the user opens the matching list.
 */
public class HXMessageUtils {

    /** Conversation that carries the comment messages. */
    public static final String COMMENT_CONVERSATION_ID = "comment";
    /** Conversation that carries the system notices. */
    public static final String NOTICE_CONVERSATION_ID = "notice";

    public static void MarkReadCommentMessage() {
        markRead(COMMENT_CONVERSATION_ID);
    }

    public static void MarkReadNoticeMessage() {
        markRead(NOTICE_CONVERSATION_ID);
    }

    private static void markRead(String conversationId) {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(conversationId);
        // No such conversation until its first message arrives.
        if (conversation != null) {
            // Marks every message in the conversation as read, not just the latest one, so its
            // unread count drops to zero.
            conversation.markAllMessagesAsRead();
        }
    }
}
