/*
 * Carries the party labels as data; each entry holds only the label text used as a filter choice.
 */
package com.lansanex.yx.bean.httpresult;

import java.util.List;

/**
 * Party labels (activity/label), used as the party list's filter.
 */
public class LabelHttpResult extends BaseResult {
    public List<Data> data;

    /**
     * One label.
     */
    public class Data {
        private String label;

        public String getLabel() {
            return label;
        }
    }
}
