/*
 * Holds a parsed refund detail response, with the fields inherited from BaseCallbackBean plus a
 * DataBean payload. The payload carries a phone string, a message, the refunded item record, a
 * titled time axis of steps and a list of ButtonOrderEntity entries. Callers take the payload from
 * getData and then descend into the nested static beans, each of which can be created without an
 * outer instance.
 */
package com.fenbevan.entity.home.order;

import com.fenbevan.entity.home.base.BaseCallbackBean;
import com.fenbevan.entity.home.global.ButtonOrderEntity;

import java.util.List;

public class ShouhouDetailEntity extends BaseCallbackBean {

    /**
     * Null until setData runs or the field is filled from outside the class, so callers must check
     * it before reading nested values.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * DataBean has only getters, so code outside the class can fill its private fields only by
     * reflection.
     */
    public static class DataBean {
        private String phone;

        public String getPhone() {
            return phone;
        }

        public String getMsg() {
            return msg;
        }

        /**
         * Returns the refund_info field; no field named goods_info exists, so this getter name is
         * the only way to reach the refunded item record.
         */
        public GoodsInfoBean getGoods_info() {
            return refund_info;
        }

        public TimeAxis getTime_axis() {
            return time_axis;
        }

        public List<ButtonOrderEntity> getButton() {
            return button;
        }

        private String msg;
        /**
         * Backing field for getGoods_info, despite the different name.
         */
        private GoodsInfoBean refund_info;
        private TimeAxis time_axis;
        private List<ButtonOrderEntity> button;

        /**
         * Record for the refunded item: ids, refund price, image and spec text, several time
         * strings, a desc and voucher images. Price and times are Strings, so any parsing,
         * formatting or arithmetic is left to the caller, and a missing value reads as null.
         */
        public static  class GoodsInfoBean{
            private String spec_key;
            private String refund_sn;
            private String refund_price;
            private String original_img;
            private String refund_id;
            private String spec_name;
            private String sku_name;
            private String check_time;
            private String confirm_time;
            private String desc;
            /**
             * Null when never filled; each entry is one voucher image string, kept in the order it
             * was stored.
             */
            private List<String> voucher_img;
            public String getDesc() {
                return desc;
            }

            public List<String> getVoucher_img() {
                return voucher_img;
            }

            public String getCheck_time() {
                return check_time;
            }

            public String getConfirm_time() {
                return confirm_time;
            }

            public String getRefund_time() {
                return refund_time;
            }

            public String getAdd_time() {
                return add_time;
            }

            private String refund_time;
            private String add_time;
            public String getRefund_id() {
                return refund_id;
            }

            public void setRefund_id(String refund_id) {
                this.refund_id = refund_id;
            }

            public String getOriginal_img() {
                return original_img;
            }

            public void setOriginal_img(String original_img) {
                this.original_img = original_img;
            }

            public String getSku_name() {
                return sku_name;
            }

            public void setSku_name(String sku_name) {
                this.sku_name = sku_name;
            }

            public String getSpec_key() {
                return spec_key;
            }

            public void setSpec_key(String spec_key) {
                this.spec_key = spec_key;
            }

            public String getSpec_name() {
                return spec_name;
            }

            public void setSpec_name(String spec_name) {
                this.spec_name = spec_name;
            }

            public String getRefund_price() {
                return refund_price;
            }

            public void setRefund_price(String refund_price) {
                this.refund_price = refund_price;
            }

            public String getRefund_sn() {
                return refund_sn;
            }

            public void setRefund_sn(String refund_sn) {
                this.refund_sn = refund_sn;
            }

        }

        /**
         * The outer DataBean field named time_axis holds this wrapper, and the wrapper's own
         * time_axis list holds the steps under one title.
         */
        public static class TimeAxis {
            private List<TimeAxisBean> time_axis;
            private String title;

            public List<TimeAxisBean> getTime_axis() {
                return time_axis;
            }

            public String getTitle() {
                return title;
            }

            /**
             * One step on the axis, with a display name and an int lamp value.
             */
            public static class TimeAxisBean {
                private String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
                public int getLamp() {
                    return lamp;
                }

                public void setLamp(int lamp) {
                    this.lamp = lamp;
                }

                /**
                 * Primitive int, so a step whose lamp was never set reads as 0 rather than null.
                 */
                private int lamp;
            }
        }
    }
}
