/*
 * Declares the reply pieces that other results reuse, Image and User. Both are Serializable, so
 * they can travel inside Intent extras together with the lists that hold them. Neither has
 * setters, so callers only read the values the reply brought.
 */
package com.lansanex.yx.bean.httpresult;

import java.io.Serializable;

/**
 * Shared shapes of the replies: an image object ({url, thumbnail}) and a short user entry as the
 * sign-up and guest lists send them. Both are Serializable because the lists are handed to other
 * screens through Intent extras.
 */
public class CommonResult extends BaseResult {

    /**
     * An uploaded image: the full picture and its thumbnail.
     */
    public static class Image implements Serializable {
        /**
         * Address of the full picture. thumbnail holds the reduced one, and either stays null when
         * the reply leaves it out.
         */
        private String url;
        private String thumbnail;

        public String getUrl() {
            return url;
        }

        public String getThumbnail() {
            return thumbnail;
        }
    }

    /**
     * A user as listed under a treat or a party. imgJo is the avatar, null when none was set. The
     * user rows of QingKeResult and the publisher of QingKeDetailsResult add their own fields to it.
     */
    public static class User implements Serializable {
        private String id;
        private String nickname;
        private String sex;
        /**
         * Age, height and the other figures are kept as strings, so callers parse them themselves.
         */
        private String age;
        private String region;
        private String height;
        private String autograph;
        private String lucky_star;
        /**
         * Public, unlike the other fields, so it is read directly without a getter;
         * QingKeResult.Data and QingKeDetailsResult.Data inherit it.
         */
        public Image imgJo;

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }

        public String getRegion() {
            return region;
        }

        public String getHeight() {
            return height;
        }

        public String getAutograph() {
            return autograph;
        }

        public String getLucky_star() {
            return lucky_star;
        }
    }
}
