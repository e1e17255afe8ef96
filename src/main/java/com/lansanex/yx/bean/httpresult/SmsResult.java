/*
 * Adds one public String code to BaseResult; it stays null until assigned.
 */
package com.lansanex.yx.bean.httpresult;

public class SmsResult extends BaseResult {
    public String code;
}
