/*
 * The reply shape for one page of recharge records plus totalPages. Data has getters only, so its
 * values come from parsing the reply.
 */
package com.lansanex.yx.bean.httpresult;

import java.util.List;

/**
 * Paged recharge history of user/getRecharge.
 */
public class CZJLListResult extends BaseResult {
    public int totalPages;
    public List<Data> data;

    /**
     * One recharge: its time and amount in yuan.
     */
    public class Data {
        private String create_time;
        /**
         * amount is kept as a String, so nothing here rounds or converts it.
         */
        private String amount;

        public String getCreate_time() {
            return create_time;
        }

        public String getAmount() {
            return amount;
        }
    }
}
