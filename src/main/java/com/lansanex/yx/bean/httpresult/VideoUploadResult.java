/*
 * Carries one uploaded video's id in data, as a single object rather than the list that
 * ImgUploadResult uses.
 */
package com.lansanex.yx.bean.httpresult;

/**
 * Reply of qt/mediaUpload: the id the server gave the uploaded video.
 */
public class VideoUploadResult extends BaseResult {
    public Data data;

    /**
     * The uploaded video's id.
     */
    public class Data {
        private String mediaid;

        public String getMediaid() {
            return mediaid;
        }
    }
}
