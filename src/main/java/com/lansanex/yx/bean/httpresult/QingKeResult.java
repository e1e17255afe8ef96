package com.lansanex.yx.bean.httpresult;

import java.util.List;

/**
 * Paged user list, shared by the treat list, nearby people, user search and a user's own treats
 * and parties. Treat rows carry the publisher's picture as imgJo, user rows as cover.
 */
public class QingKeResult extends BaseResult {
    public int totalPages;
    public List<Data> data;

    /**
     * One row. distance is in km as a numeric string; theme and a_time are set on treat rows only.
     */
    public class Data {
        private String id;
        private String nickname;
        private String sex;
        private String age;
        private String region;
        private String height;
        private String autograph;
        private String lucky_star;
        private String theme;
        private String distance;
        private String a_time;
        public CommonResult.Image imgJo;
        public CommonResult.Image cover;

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

        public String getTheme() {
            return theme;
        }

        public String getDistance() {
            return distance;
        }

        public String getA_time() {
            return a_time;
        }
    }
}
