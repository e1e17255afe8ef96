/*
 * Nests three levels: the page of comments, each comment's replies, and the user objects that both
 * refer to. UserJo is shared by comments (userjo) and replies (cuserjo and buserjo), so one user
 * shape serves all three roles. totalPages goes with data, as in the other paged replies.
 */
package com.lansanex.yx.bean.httpresult;

import java.util.List;

/**
 * Paged comments of an activity (activity/commentList), each with its replies.
 */
public class CommentListResult extends BaseResult {
    public int totalPages;
    public List<Data> data;

    /**
     * A comment: its writer (userjo) and its replies (commja).
     */
    public class Data {
        private String id;
        private String desc;
        private String time;
        private UserJo userjo;
        /**
         * Replies sit under their own comment rather than in data, so they are not counted as
         * separate rows of the page.
         */
        private List<Comment> commja;

        public String getId() {
            return id;
        }

        public String getDesc() {
            return desc;
        }

        public String getTime() {
            return time;
        }

        public UserJo getUserjo() {
            return userjo;
        }

        public List<Comment> getCommja() {
            return commja;
        }
    }

    /**
     * A reply: cuserjo wrote it, buserjo is the one replied to.
     */
    public class Comment {
        private String id;
        private String desc;
        private UserJo cuserjo;
        private UserJo buserjo;

        public String getId() {
            return id;
        }

        public String getDesc() {
            return desc;
        }

        public UserJo getCuserjo() {
            return cuserjo;
        }

        public UserJo getBuserjo() {
            return buserjo;
        }
    }

    /**
     * A comment's user; userimg is the avatar url.
     */
    public class UserJo {
        /**
         * userid is a String here, unlike User.user_id, which is an int.
         */
        private String userid;
        private String username;
        private String userimg;
        private String usersex;

        public String getUserid() {
            return userid;
        }

        public String getUsername() {
            return username;
        }

        public String getUserimg() {
            return userimg;
        }

        public String getUsersex() {
            return usersex;
        }
    }
}
