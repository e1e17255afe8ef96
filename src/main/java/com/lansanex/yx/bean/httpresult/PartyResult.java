/*
 * Paged list response for parties: totalPages plus a list of Data items, each a lighter form of
 * PartyDetailsResult.Data. An item keeps the id, name, time, address, labels, prices, limits,
 * distance, comment count and cover image, and adds a_time, which the detail class lacks. All
 * scalars are Strings with plain getters and setters.
 */
package com.lansanex.yx.bean.httpresult;

import java.util.List;

public class PartyResult extends BaseResult {
    /**
     * Public int that reads 0 if never assigned; with 0, a test such as page < totalPages fails
     * for every page number from 0 up.
     */
    public int totalPages;
    /**
     * Items of one page; the list is null, not empty, until assigned.
     */
    public List<Data> data;


    /**
     * Non-static inner class, so an instance needs an enclosing PartyResult; it has no imgJa,
     * logJa or description fields, so those come only from PartyDetailsResult.Data.
     */
    public class Data {
        private String coment_count;
        /**
         * String id of the same type as PartyDetailsResult.Data.id, so a list item can be matched
         * to a detail with equals.
         */
        private String id;
        private String pman_limit;
        private String pwoman_limit;
        /**
         * The only field absent from PartyDetailsResult.Data; kept as an unparsed String.
         */
        private String a_time;
        private String labels;
        private String party_time;
        private String party_address;
        private String party_name;
        private String man_price;
        private String woman_price;
        /**
         * String as stored; no unit conversion or numeric check happens here.
         */
        private String distance;
        private String man_limit;
        private String woman_limit;

        private CommonResult.Image imgJo;//封面图片对象

        public String getA_time() {
            return a_time;
        }

        public void setA_time(String a_time) {
            this.a_time = a_time;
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

        /**
         * Returns the cover image object itself, or null when none was set.
         */
        public CommonResult.Image getImgJo() {
            return imgJo;
        }

        public void setImgJo(CommonResult.Image imgJo) {
            this.imgJo = imgJo;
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
