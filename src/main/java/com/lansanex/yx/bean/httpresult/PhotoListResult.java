/*
 * Holds a page of a user's album posts and the page count; each post carries its own list of
 * images.
 */
package com.lansanex.yx.bean.httpresult;

import java.util.List;

/**
 * Paged album posts of a user (user/albumList).
 */
public class PhotoListResult extends BaseResult {
    public int totalPages;
    public List<Data> data;

    /**
     * One album post: its text, time and pictures.
     */
    public class Data {
        private String id;
        private String description;
        private String create_time;
        /**
         * Each entry has the full picture and its thumbnail; the list stays null when the reply
         * leaves the field out.
         */
        private List<CommonResult.Image> imgJa;

        public String getId() {
            return id;
        }

        public String getDescription() {
            return description;
        }

        public String getCreate_time() {
            return create_time;
        }

        public List<CommonResult.Image> getImgJa() {
            return imgJa;
        }
    }
}
