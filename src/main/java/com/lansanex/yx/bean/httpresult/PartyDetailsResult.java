/*
 * Detail response for one party: data is a single Data object, unlike PartyResult, whose data is a
 * list. Data repeats every field of a PartyResult list item except a_time, and adds price fields,
 * a description, a media URL, a group id, a place flag, an image list and a guest list. Every
 * scalar is a String, so prices, counts and limits must be parsed by the caller; each field has a
 * plain getter and setter.
 */
package com.lansanex.yx.bean.httpresult;

import java.util.List;

public class PartyDetailsResult extends BaseResult {

    /**
     * Null until assigned, so reading its fields without a check throws NullPointerException.
     */
    public Data data;


    /**
     * Non-static inner class, so an instance needs an enclosing PartyDetailsResult; its fields are
     * declared in two groups, the second below the first accessors.
     */
    public class Data {
        private String volume_price;//线下金额
        private String price;//线下价格
        private String p_desc;//活动内容
        private String media_url;//视频文件
        /**
         * Kept as a String, like the id in PartyResult.Data, so the two can be compared with
         * equals without conversion.
         */
        private String id;
        private String pman_limit;//男嘉宾限制
        private String pwoman_limit;//女嘉宾限制
        private String groupid;
        /**
         * A flag carried as a String rather than a boolean, so callers compare text instead of
         * testing it directly.
         */
        private String is_place;

        private CommonResult.Image imgJo;//封面图片对象
        private List<CommonResult.Image> imgJa;//活动图片列表
        private List<CommonResult.User> logJa;//嘉宾列表

        /**
         * Returns the stored list itself, not a copy, so changes made through it show up in this
         * object.
         */
        public List<CommonResult.Image> getImgJa() {
            return imgJa;
        }

        public void setImgJa(List<CommonResult.Image> imgJa) {
            this.imgJa = imgJa;
        }

        public String getGroupid() {
            return groupid;
        }

        public void setGroupid(String groupid) {
            this.groupid = groupid;
        }

        public String getIs_place() {
            return is_place;
        }

        public void setIs_place(String is_place) {
            this.is_place = is_place;
        }

        /**
         * Count held as a String; getComent_count returns it unparsed, so an unset value is null
         * rather than 0.
         */
        private String coment_count;
        /**
         * One String, not a list; this class does no splitting of it.
         */
        private String labels;
        private String party_time;
        private String party_address;
        private String party_name;
        /**
         * man_price and woman_price sit beside price and volume_price; all four are Strings
         * returned as stored, with no arithmetic done here.
         */
        private String man_price;
        private String woman_price;
        /**
         * String as stored; no unit or format is imposed by this class.
         */
        private String distance;
        /**
         * Separate from pman_limit and pwoman_limit above; the class keeps all four limits
         * independently and never checks them against each other.
         */
        private String man_limit;
        private String woman_limit;
        private String program_list;//巧客活动流程

        public String getVolume_price() {
            return volume_price;
        }

        public void setVolume_price(String volume_price) {
            this.volume_price = volume_price;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public CommonResult.Image getImgJo() {
            return imgJo;
        }

        public void setImgJo(CommonResult.Image imgJo) {
            this.imgJo = imgJo;
        }

        /**
         * Returns the guest list reference directly; it is null, not empty, when never set.
         */
        public List<CommonResult.User> getLogJa() {
            return logJa;
        }

        public void setLogJa(List<CommonResult.User> logJa) {
            this.logJa = logJa;
        }

        public String getMedia_url() {
            return media_url;
        }

        public void setMedia_url(String media_url) {
            this.media_url = media_url;
        }

        public String getProgram_list() {
            return program_list;
        }

        public void setProgram_list(String program_list) {
            this.program_list = program_list;
        }

        public String getP_desc() {
            return p_desc;
        }

        public void setP_desc(String p_desc) {
            this.p_desc = p_desc;
        }

        public String getPwoman_limit() {
            return pwoman_limit;
        }

        public void setPwoman_limit(String pwoman_limit) {
            this.pwoman_limit = pwoman_limit;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getComent_count() {
            return coment_count;
        }

        public void setComent_count(String coment_count) {
            this.coment_count = coment_count;
        }

        public String getLabels() {
            return labels;
        }

        public void setLabels(String labels) {
            this.labels = labels;
        }

        public String getParty_time() {
            return party_time;
        }

        public void setParty_time(String party_time) {
            this.party_time = party_time;
        }

        public String getParty_address() {
            return party_address;
        }

        public void setParty_address(String party_address) {
            this.party_address = party_address;
        }

        public String getParty_name() {
            return party_name;
        }

        public void setParty_name(String party_name) {
            this.party_name = party_name;
        }

        public String getMan_price() {
            return man_price;
        }

        public void setMan_price(String man_price) {
            this.man_price = man_price;
        }

        public String getWoman_price() {
            return woman_price;
        }

        public void setWoman_price(String woman_price) {
            this.woman_price = woman_price;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getMan_limit() {
            return man_limit;
        }

        public void setMan_limit(String man_limit) {
            this.man_limit = man_limit;
        }

        public String getWoman_limit() {
            return woman_limit;
        }

        public void setWoman_limit(String woman_limit) {
            this.woman_limit = woman_limit;
        }

        public String getPman_limit() {
            return pman_limit;
        }

        public void setPman_limit(String pman_limit) {
            this.pman_limit = pman_limit;
        }
    }
}
