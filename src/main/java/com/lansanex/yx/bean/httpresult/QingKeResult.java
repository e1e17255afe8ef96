/*
 * Holds a page of user rows and the page count. Data extends CommonResult.User with the treat
 * fields, the distance and a second picture field.
 */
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
    public class Data extends CommonResult.User {
        private String theme;
        /**
         * Parse it as a number before sorting or formatting: "1.5" means one and a half
         * kilometres.
         */
        private String distance;
        private String a_time;
        /**
         * User rows fill this and treat rows fill the inherited imgJo, so read whichever of the
         * two is not null.
         */
        public CommonResult.Image cover;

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
