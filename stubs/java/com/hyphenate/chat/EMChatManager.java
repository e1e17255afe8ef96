// Stand-in for EMChatManager of the chat SDK (the chat service is not rebuilt): conversations held in memory by id.
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;

/** In-memory conversations. */
public class EMChatManager {

    private final Map<String, EMConversation> conversations = new HashMap<>();

    /** The conversation with this id, or null when none exists yet. */
    public synchronized EMConversation getConversation(String id) {
        return conversations.get(id);
    }

    /** The conversation with this id, made empty when none exists and create is true. */
    public synchronized EMConversation getConversation(String id, boolean createIfNotExists) {
        EMConversation conversation = conversations.get(id);
        if (conversation == null && createIfNotExists) {
            conversation = new EMConversation(id);
            conversations.put(id, conversation);
        }
        return conversation;
    }
}
