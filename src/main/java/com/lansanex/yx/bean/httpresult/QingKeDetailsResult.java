/*
 * Holds one treat in detail. Data extends CommonResult.User, so the publisher's own fields and
 * avatar come from the parent, and the treat's terms sit beside them. The three viewer flags
 * describe how the viewer stands toward this treat, and usersJa lists the users who signed up.
 */
package com.lansanex.yx.bean.httpresult;

import java.util.List;

/**
 * Treat detail of activity/treatDetail: the publisher, the treat's terms (t_ fields) and its
 * sign-ups.
 */
public class QingKeDetailsResult extends BaseResult {
    public Data data;

    /**
     * is_tuser "0" means the viewer published the treat, treat_log "0" that the viewer has not
     * signed up, vs_sex "1" that the viewer's sex does not match the treat.
     */
    public class Data extends CommonResult.User {
        /**
         * The publisher's id as the treat records it, kept apart from the id inherited from
         * CommonResult.User.
         */
        private String t_user_id;
        private String t_theme;
        private String t_travel_type;
        /**
         * t_sex, t_age, t_height and t_region are the treat's own terms, not the publisher's
         * inherited sex, age, height and region.
         */
        private String t_sex;
        private String t_age;
        private String t_height;
        private String t_region;
        private String t_time;
        private String t_remarks;
        /**
         * The flags are strings, so compare them with equals: "0".equals(getIs_tuser()) marks the
         * viewer's own treat. Using == would compare references.
         */
        private String is_tuser;
        private String treat_log;
        private String vs_sex;
        /**
         * Each sign-up is a plain CommonResult.User; the list stays null when the reply leaves it
         * out.
         */
        private List<CommonResult.User> usersJa;

        public String getT_user_id() {
            return t_user_id;
        }

        public String getT_theme() {
            return t_theme;
        }

        public String getT_travel_type() {
            return t_travel_type;
        }

        public String getT_sex() {
            return t_sex;
        }

        public String getT_age() {
            return t_age;
        }

        public String getT_height() {
            return t_height;
        }

        public String getT_region() {
            return t_region;
        }

        public String getT_time() {
            return t_time;
        }

        public String getT_remarks() {
            return t_remarks;
        }

        public String getIs_tuser() {
            return is_tuser;
        }

        public String getTreat_log() {
            return treat_log;
        }

        public String getVs_sex() {
            return vs_sex;
        }

        public List<CommonResult.User> getUsersJa() {
            return usersJa;
        }
    }
}
