/*
 * Response for submitting a refund: data holds the order number, a title, a phone, the goods as a
 * ShopEntity and a refund_info block. The refund block combines three small shapes, each a name
 * with a max or options and a message. The whole tree is read-only, so a missing level stays null
 * and any chained getter call needs a null check at each step.
 */
package com.fenbevan.entity.home.order;

import com.fenbevan.entity.home.base.BaseCallbackBean;
import com.fenbevan.entity.home.shop.ShopEntity;

import java.util.List;

public class CommitTuiEntity extends BaseCallbackBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }


    /**
     * Flat order data plus the nested refund settings; getGoods_info and getRefund_info return
     * null when those parts are absent.
     */
    public static class DataBean {

        private String order_sn;
        private String title;
        private String phone;
        private ShopEntity goods_info;
        private RefundinfoBean refund_info;

        public String getOrder_sn() {
            return order_sn;
        }

        public String getPhone() {
            return phone;
        }

        public ShopEntity getGoods_info() {
            return goods_info;
        }

        public RefundinfoBean getRefund_info() {
            return refund_info;
        }

        public String getTitle() {
            return title;
        }


        /**
         * refund_type and refund_method share the Refundmethod shape, and refund_price and
         * refund_total_price share RefundPriceBean, so code reading one of each pair also works
         * for the other.
         */
        public static class RefundinfoBean {

            private Refundmethod refund_type;
            private RefundBean refund_num;
            private RefundPriceBean refund_price;
            private RefundPriceBean refund_total_price;
            private Refundmethod refund_method;

            public Refundmethod getRefund_type() {
                return refund_type;
            }

            public RefundBean getRefund_num() {
                return refund_num;
            }

            public RefundPriceBean getRefund_price() {
                return refund_price;
            }

            public RefundPriceBean getRefund_total_price() {
                return refund_total_price;
            }

            public Refundmethod getRefund_method() {
                return refund_method;
            }

            /**
             * A display name and a list of string options; data is null, not empty, when no
             * options were supplied.
             */
            public static class Refundmethod {

                private String name;
                private List<String> data;

                public List<String> getData() {
                    return data;
                }

                public String getName() {
                    return name;
                }
            }

            /**
             * Its max is an int count, unlike the float max in RefundPriceBean.
             */
            public static class RefundBean {
                private String name;
                private int max;
                private String msg;

                public int getMax() {
                    return max;
                }

                public String getMsg() {
                    return msg;
                }

                public String getName() {
                    return name;
                }
            }

            public static class RefundPriceBean {
                private String name;
                /**
                 * Stored as float, so an amount such as 0.1 is held only approximately, and
                 * summing or comparing several amounts can be off in the last digits.
                 */
                private float max;
                private String msg;

                public float getMax() {
                    return max;
                }

                public String getMsg() {
                    return msg;
                }

                public String getName() {
                    return name;
                }
            }


        }
    }
}
