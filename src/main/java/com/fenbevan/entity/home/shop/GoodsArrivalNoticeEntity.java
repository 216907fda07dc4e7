/*
 * Holds a single int flag inside data that reports the notice state after a toggle.
 */
package com.fenbevan.entity.home.shop;

import com.fenbevan.entity.home.base.BaseCallbackBean;

/**
 * Reply to toggling an arrival notice; is_goods_arrival_notice 1 means it is now set.
 */
public class GoodsArrivalNoticeEntity extends BaseCallbackBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An unset field reads 0, so test for 1 rather than for non-zero.
         */
        private int is_goods_arrival_notice;

        public int getIs_goods_arrival_notice() {
            return is_goods_arrival_notice;
        }
    }
}
