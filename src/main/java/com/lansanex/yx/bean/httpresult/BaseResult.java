/*
 * Shared success flag and error message with getters only; with no setters, a new instance reads
 * false and null unless the fields are filled reflectively.
 */
package com.lansanex.yx.bean.httpresult;

import java.io.Serializable;

public class BaseResult implements Serializable {
    private boolean issuccess;
    private String errormsg;

    public String getErrormsg() {
        return errormsg;
    }


    public boolean issuccess() {
        return issuccess;
    }
}
