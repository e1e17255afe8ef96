/*
 * Holds one page of vouchers: totalPages says how many pages exist and data holds the rows of the
 * page asked for.
 */
package com.lansanex.yx.bean.httpresult;

import java.util.List;

/**
 * Paged voucher list of user/getVolume.
 */
public class DijiaListResult extends BaseResult {
    public int totalPages;
    public List<Data> data;

    /**
     * One voucher: amount in whole yuan, description and validity dates.
     */
    public class Data {
        private String id;
        /**
         * Kept as the string the reply gives; parse it before doing arithmetic.
         */
        private String amount;
        private String desc;
        private String create_time;
        private String end_time;

        public String getId() {
            return id;
        }

        public String getAmount() {
            return amount;
        }

        public String getDesc() {
            return desc;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getEnd_time() {
            return end_time;
        }
    }
}
