/*
 * A plain holder for the signed-in user's id, nickname, password, avatar, token and number.
 * user_id is an int; the other fields are strings and stay null until set.
 */
package com.lansanex.yx.bean;

/**
 * Signed-in user as UserUtils keeps it in the app's config file.
 */
public class User {
    /**
     * Being an int, user_id reads 0 before it is set, not null.
     */
    private int user_id;
    private String user_nickName;
    private String user_password;
    private String user_icon;
    private String token_value;
    private String user_vv_number;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUser_nickName() {
        return user_nickName;
    }

    public void setUser_nickName(String user_nickName) {
        this.user_nickName = user_nickName;
    }

    public String getUser_password() {
        return user_password;
    }

    public void setUser_password(String user_password) {
        this.user_password = user_password;
    }

    public String getUser_icon() {
        return user_icon;
    }

    public void setUser_icon(String user_icon) {
        this.user_icon = user_icon;
    }

    public String getToken_value() {
        return token_value;
    }

    public void setToken_value(String token_value) {
        this.token_value = token_value;
    }

    public String getUser_vv_number() {
        return user_vv_number;
    }

    public void setUser_vv_number(String user_vv_number) {
        this.user_vv_number = user_vv_number;
    }

    @Override
    public String toString() {
        // user_password is left out, so the string never contains it.
        return "User{user_id=" + user_id + ", user_nickName=" + user_nickName + ", user_icon=" + user_icon
                + ", token_value=" + token_value + ", user_vv_number=" + user_vv_number + "}";
    }
}
