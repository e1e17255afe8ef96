/*
 * Wraps one user's full profile in data, read through getData. The profile is richer than
 * CommonResult.User: it adds hobby, origin, industry, figure, education, status and balance, plus
 * four pictures as CommonResult.Image. Every field is private with no setter, so callers can read
 * the profile but never change it through this type.
 */
package com.lansanex.yx.bean.httpresult;

/**
 * Profile reply of user/getUser. data is the whole profile of one user; the signed-in user's is
 * kept in C.user.
 */
public class UserResult extends BaseResult {
    /**
     * Private with a getter, unlike the public data of the list replies; it stays null when the
     * reply carries no profile.
     */
    private User data;

    /**
     * Check the result for null before reading fields, since it is set only when the reply
     * includes a profile.
     */
    public User getData() {
        return data;
    }

    /**
     * One user's profile. himgJo is the avatar, cardJo the identity card picture, blurbJo the
     * introduction clip and blurbImgJo its cover; balance is the account balance in yuan.
     */
    public class User {
        private String nickname;
        private String autograph;
        private String age;
        private String sex;
        private String hobby;
        private String region;
        private String place_origin;
        private String industry;
        private String height;
        private String figure;
        private String education;
        private String status;
        private String lucky_star;
        /**
         * A string in yuan, for example "12.50"; parse it before doing sums or comparisons.
         */
        private String balance;
        /**
         * Each of the four pictures is null when it was never set, so check before reading its url
         * or thumbnail.
         */
        private CommonResult.Image himgJo;
        private CommonResult.Image cardJo;
        private CommonResult.Image blurbJo;
        private CommonResult.Image blurbImgJo;

        public String getNickname() {
            return nickname;
        }

        public String getAutograph() {
            return autograph;
        }

        public String getAge() {
            return age;
        }

        public String getSex() {
            return sex;
        }

        public String getHobby() {
            return hobby;
        }

        public String getRegion() {
            return region;
        }

        public String getPlace_origin() {
            return place_origin;
        }

        public String getIndustry() {
            return industry;
        }

        public String getHeight() {
            return height;
        }

        public String getFigure() {
            return figure;
        }

        public String getEducation() {
            return education;
        }

        public String getStatus() {
            return status;
        }

        public String getLucky_star() {
            return lucky_star;
        }

        public String getBalance() {
            return balance;
        }

        public CommonResult.Image getHimgJo() {
            return himgJo;
        }

        public CommonResult.Image getCardJo() {
            return cardJo;
        }

        public CommonResult.Image getBlurbJo() {
            return blurbJo;
        }

        public CommonResult.Image getBlurbImgJo() {
            return blurbImgJo;
        }
    }
}
