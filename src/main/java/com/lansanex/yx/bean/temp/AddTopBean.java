/*
 * Holds one row's text, fixed at construction because there is no setter.
 */
package com.lansanex.yx.bean.temp;

/**
 * One row of the reorderable lists (AddTopActivity, JoinPalaceActivity): the text it shows.
 */
public class AddTopBean {
    private String name;

    public AddTopBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
