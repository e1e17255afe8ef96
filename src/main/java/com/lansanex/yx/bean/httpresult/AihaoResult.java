/*
 * Result holder whose data list carries, per entry, a hobby String and an ishobby String, each
 * with a plain getter and setter, on top of the success flag and error message from BaseResult.
 */
package com.lansanex.yx.bean.httpresult;

import java.util.List;

public class AihaoResult extends BaseResult {

    public List<Data> data;

    public class Data {
        private String hobby;
        private String ishobby;

        public String getHobby() {
            return hobby;
        }

        public void setHobby(String hobby) {
            this.hobby = hobby;
        }

        public String getIshobby() {
            return ishobby;
        }

        public void setIshobby(String ishobby) {
            this.ishobby = ishobby;
        }
    }
}
