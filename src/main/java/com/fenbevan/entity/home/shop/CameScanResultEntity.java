/*
 * Carries a list of scan records whose text fields are only read. goods_spu_id alone has a setter,
 * so it is the one field that changes after the reply is read.
 */
package com.fenbevan.entity.home.shop;

import com.fenbevan.entity.home.base.BaseCallbackBean;

import java.util.List;

/**
 * The user's scan records. content is the JSON list of goods the scan found.
 */
public class CameScanResultEntity extends BaseCallbackBean {
    private List<CameScanResult> data;

    public List<CameScanResult> getData() {
        return data;
    }

    public static class CameScanResult {
        private String goods_name;
        private String add_time;
        /**
         * Raw text; nothing here parses it, so callers must decode it before reading any goods.
         */
        private String content;
        /**
         * Filled on the device from the first goods in content.
         */
        private String goods_spu_id;

        public String getGoods_name() {
            return goods_name;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getContent() {
            return content;
        }

        public String getGoods_spu_id() {
            return goods_spu_id;
        }

        public void setGoods_spu_id(String goods_spu_id) {
            this.goods_spu_id = goods_spu_id;
        }
    }
}
