package com.lansanex.yx.bean.httpresult;

/**
 * Reply of the raw image upload in UploadImgUtil: the envelope alone.
 */
public class UploadImgResult extends BaseResult {
}
