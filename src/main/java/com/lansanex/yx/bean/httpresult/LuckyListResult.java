/*
 * Holds a page of the lucky-star ranking with its page count; the same Data shape also serves the
 * single entry for the user's own rank.
 */
package com.lansanex.yx.bean.httpresult;

import java.util.List;

/**
 * Paged lucky-star ranking (user/lucky); user/myLucky sends one Data alone.
 */
public class LuckyListResult extends BaseResult {
    public int totalPages;
    public List<Data> data;

    /**
     * One ranked user. rowno is the 0-based rank; cover is the avatar, null when none.
     */
    public class Data {
        private String id;
        /**
         * Rank as a string. Because it is 0-based, add one before showing it: rowno "0" is first
         * place.
         */
        private String rowno;
        private String sex;
        private String lucky_star;
        private String nickname;
        /**
         * Public like CommonResult.User.imgJo, so it is read directly with no getter.
         */
        public CommonResult.Image cover;

        public String getId() {
            return id;
        }

        public String getRowno() {
            return rowno;
        }

        public String getSex() {
            return sex;
        }

        public String getLucky_star() {
            return lucky_star;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
