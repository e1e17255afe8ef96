/*
 * Holds one page of comments left for the signed-in user, together with the number of pages; rows
 * are read through getters only.
 */
package com.lansanex.yx.bean.httpresult;

import java.util.List;

/**
 * Paged comments addressed to the signed-in user (activity/myCommentList).
 */
public class MyCommentListResult extends BaseResult {
    public int totalPages;
    public List<Data> data;

    /**
     * A comment: aid is the party it was left on, userjo its writer.
     */
    public class Data {
        private String id;
        private String aid;
        private String desc;
        /**
         * The time string exactly as the reply gives it; nothing here parses it.
         */
        private String time;
        /**
         * The writer is typed as CommentListResult.UserJo, not CommonResult.User, so it exposes
         * whatever fields that type declares.
         */
        private CommentListResult.UserJo userjo;

        public String getId() {
            return id;
        }

        public String getAid() {
            return aid;
        }

        public String getDesc() {
            return desc;
        }

        public String getTime() {
            return time;
        }

        public CommentListResult.UserJo getUserjo() {
            return userjo;
        }
    }
}
