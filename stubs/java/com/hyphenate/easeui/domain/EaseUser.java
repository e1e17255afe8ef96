// Stand-in for EaseUser of the EaseUI chat kit (the chat service is not rebuilt): a contact, by user name, with a
// nickname.
package com.hyphenate.easeui.domain;

/** A chat contact. */
public class EaseUser {

    private final String username;
    private String nick;

    public EaseUser(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }
}
