// Stand-in for DemoHelper of the chat kit's demo (the chat service is not rebuilt): holds the contact list in
// memory for the life of the process.
package com.hyphenate.chatuidemo;

import com.hyphenate.easeui.domain.EaseUser;

import java.util.LinkedHashMap;
import java.util.Map;

/** In-memory contacts. */
public class DemoHelper {

    private static final DemoHelper INSTANCE = new DemoHelper();

    private final Map<String, EaseUser> contactList = new LinkedHashMap<>();
    /** Contacts whose details changed, by user name. */
    public Map<String, EaseUser> tempUsers = new LinkedHashMap<>();

    public static DemoHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Starts empty and is never saved, unlike the demo's list, which it loads from its database.
     */
    public Map<String, EaseUser> getContactList() {
        return contactList;
    }

    public void saveContact(EaseUser user) {
        contactList.put(user.getUsername(), user);
    }
}
