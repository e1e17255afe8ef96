/*
 * Adds only the data string to the BaseResult envelope, and XieyiActivty shows it as it is.
 */
package com.lansanex.yx.bean.httpresult;

/**
 * Reply of qt/getAgreement: the envelope plus the agreement text in data.
 */
public class AgreementResult extends BaseResult {
    public String data;
}
