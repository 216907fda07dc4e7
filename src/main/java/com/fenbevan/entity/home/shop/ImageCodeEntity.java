/*
 * Holds two image strings under data, the code image and the share picture, both returned as
 * received.
 */
package com.fenbevan.entity.home.shop;

import com.fenbevan.entity.home.base.BaseCallbackBean;

/**
 * Mini-program code image for sharing, and the share picture.
 */
public class ImageCodeEntity extends BaseCallbackBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Text as sent; nothing here decodes it or checks its format.
         */
        private String wechat_image_code;
        private String share_img;

        public String getWechat_image_code() {
            return wechat_image_code;
        }

        public String getShare_img() {
            return share_img;
        }
    }
}
