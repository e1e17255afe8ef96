/*
 * Holds a page of system notices and the total page count; each notice is read through getters
 * only.
 */
package com.lansanex.yx.bean.httpresult;

import java.util.List;

/**
 * Paged system notices (qt/sysMsg).
 */
public class NoticeListResult extends BaseResult {
    public int totalPages;
    public List<Data> data;

    /**
     * One notice: title, short prompt and time.
     */
    public class Data {
        private String id;
        private String m_title;
        private String m_prompt;
        /**
         * The time is kept as the string sent and is not parsed.
         */
        private String m_time;

        public String getId() {
            return id;
        }

        public String getM_title() {
            return m_title;
        }

        public String getM_prompt() {
            return m_prompt;
        }

        public String getM_time() {
            return m_time;
        }
    }
}
