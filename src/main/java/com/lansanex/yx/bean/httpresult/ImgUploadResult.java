/*
 * Carries the ids of uploaded images in data, one entry per file, so a caller pairs ids with files
 * by position.
 */
package com.lansanex.yx.bean.httpresult;

import java.util.List;

/**
 * Reply of qt/imgUpload: one image id per uploaded file, in upload order.
 */
public class ImgUploadResult extends BaseResult {
    public List<Data> data;

    /**
     * The id the server gave an uploaded image.
     */
    public class Data {
        private String imgId;

        public String getImgId() {
            return imgId;
        }
    }
}
