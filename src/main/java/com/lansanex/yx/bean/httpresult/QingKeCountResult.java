/*
 * Adds one public int count to BaseResult; it reads 0 until assigned.
 */
package com.lansanex.yx.bean.httpresult;

public class QingKeCountResult extends BaseResult{
    public int count;
}
