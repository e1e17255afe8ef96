/*
 * Holds one card reply: the BaseResult envelope plus a Data object. Data has no setters, so its
 * fields are filled by parsing the reply. Every field except the avatar is a string, age included.
 */
package com.lansanex.yx.bean.httpresult;

/**
 * Card reply of user/getPostcard: one user's card with real name, phone and profile details.
 */
public class CardResult extends BaseResult {
    public Data data;

    /**
     * rname is the real name, "" when the user gave none; himgJo is the avatar.
     */
    public class Data {
        private String rname;
        private String nickname;
        private String age;
        private String place_origin;
        private String phone;
        private String sex;
        /**
         * The avatar reuses CommonResult.Image, the same type PhotoActivity pages through.
         */
        private CommonResult.Image himgJo;

        public String getRname() {
            return rname;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAge() {
            return age;
        }

        public String getPlace_origin() {
            return place_origin;
        }

        public String getPhone() {
            return phone;
        }

        public String getSex() {
            return sex;
        }

        public CommonResult.Image getHimgJo() {
            return himgJo;
        }
    }
}
