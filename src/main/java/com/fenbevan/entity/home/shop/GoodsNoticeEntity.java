/*
 * Holds the reply's message text and an int flag for the sec-kill notice state, both reached
 * through data.
 */
package com.fenbevan.entity.home.shop;

import com.fenbevan.entity.home.base.BaseCallbackBean;

/**
 * Reply to toggling a sec-kill start notice.
 */
public class GoodsNoticeEntity extends BaseCallbackBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String msg;
        /**
         * Raw int; an unset value reads 0.
         */
        private int is_seckill_goods_notice;

        public String getMsg() {
            return msg;
        }

        public int getIs_seckill_goods_notice() {
            return is_seckill_goods_notice;
        }
    }
}
