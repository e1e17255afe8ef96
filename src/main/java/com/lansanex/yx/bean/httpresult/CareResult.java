/*
 * A reply holding a single care record in data. Data has getters only, so its values come from
 * parsing the reply.
 */
package com.lansanex.yx.bean.httpresult;

/**
 * Reply of qt/getCare: the user's care record. An empty id means no record is saved.
 */
public class CareResult extends BaseResult {
    public Data data;

    /**
     * buser_id and nickname name the user met; address, beg_time and end_time the meeting.
     */
    public class Data {
        private String id;
        private String buser_id;
        private String nickname;
        private String address;
        /**
         * beg_time and end_time are plain strings, kept in whatever format the reply uses.
         */
        private String beg_time;
        private String end_time;

        public String getId() {
            return id;
        }

        public String getBuser_id() {
            return buser_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAddress() {
            return address;
        }

        public String getBeg_time() {
            return beg_time;
        }

        public String getEnd_time() {
            return end_time;
        }
    }
}
