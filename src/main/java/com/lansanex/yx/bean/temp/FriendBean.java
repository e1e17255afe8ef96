/*
 * Holds one user row of a search, with every field filled through its setter after construction.
 */
package com.lansanex.yx.bean.temp;

/**
 * One user row of the friend and guild-member searches: avatar url, nickname and whether the
 * user is already added.
 */
public class FriendBean {
    private String icon_url;
    private String nickname;
    /**
     * Defaults to false, so a new row counts as not added until setAdd(true) is called.
     */
    private boolean add;

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }
}
