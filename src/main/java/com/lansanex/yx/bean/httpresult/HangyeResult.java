/*
 * Holds the two-level industry list: each Data is a group whose industryJa lists the industries
 * inside it, and Sub carries only one industry's name.
 */
package com.lansanex.yx.bean.httpresult;

import java.util.List;

/**
 * Industry list of user/getIndustry: each group has a name, an optional cover and its industries.
 */
public class HangyeResult extends BaseResult {
    public List<Data> data;

    /**
     * One industry group. cover is null when the group has no picture.
     */
    public class Data {
        private String industry;
        private CommonResult.Image cover;
        /**
         * Stays null when the reply leaves it out, so check it before iterating over a group's
         * industries.
         */
        private List<Sub> industryJa;

        public String getIndustry() {
            return industry;
        }

        public CommonResult.Image getCover() {
            return cover;
        }

        public List<Sub> getIndustryJa() {
            return industryJa;
        }
    }

    /**
     * One industry inside a group.
     */
    public class Sub {
        private String industry;

        public String getIndustry() {
            return industry;
        }
    }
}
