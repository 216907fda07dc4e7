/*
 * Reduces the reply to placing an order to a single value, reached as
 * data.orderInfo.master_order_sn, and a null link anywhere in that chain means no order number
 * came back.
 */
package com.fenbevan.entity.home.order;

import com.fenbevan.entity.home.base.BaseCallbackBean;

/**
 * Reply to placing an order: the master order number to pay.
 */
public class CreateOrderEntity extends BaseCallbackBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private OrderInfo orderInfo;

        public OrderInfo getOrderInfo() {
            return orderInfo;
        }

        public static class OrderInfo {
            /**
             * Kept as a string, so leading zeros and long values come through untouched.
             */
            private String master_order_sn;

            public String getMaster_order_sn() {
                return master_order_sn;
            }
        }
    }
}
