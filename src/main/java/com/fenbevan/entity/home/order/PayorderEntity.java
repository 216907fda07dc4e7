/*
 * Carries what the pay screen needs for one order under data: the order info with its amount and
 * seconds left, the list of payment methods, a version code that picks the payment flow, a
 * platform number, the text for the leave dialog, and the mini program to pay through. Every
 * nested type is read-only except for the per-method selection flag, which the screen sets.
 */
package com.fenbevan.entity.home.order;

import com.fenbevan.entity.home.PayInfoEntity;
import com.fenbevan.entity.home.base.BaseCallbackBean;

import java.util.List;

/**
 * What the pay screen shows for an order: amounts, time left and the payment methods.
 */
public class PayorderEntity extends BaseCallbackBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private OrderInfo orderInfo;
        private List<PayinfoBean> payinfo;
        private PayVersion payVersion;
        /**
         * Because this is an int, it reads 0 when the reply omits it.
         */
        private int payPlatform;
        private DiscountInfo discount_info;
        private MiniProgram miniProgram;

        public OrderInfo getOrderInfo() {
            return orderInfo;
        }

        public List<PayinfoBean> getPayinfo() {
            return payinfo;
        }

        public PayVersion getPayVersion() {
            return payVersion;
        }

        public int getPayPlatform() {
            return payPlatform;
        }

        public DiscountInfo getDiscount_info() {
            return discount_info;
        }

        public MiniProgram getMiniProgram() {
            return miniProgram;
        }

        public static class OrderInfo {
            /**
             * Uses the same field name as the order number in the reply to placing an order.
             */
            private String master_order_sn;
            /**
             * The amount is text and is shown as given, so any arithmetic needs parsing first.
             */
            private String order_amount;
            private String remain_title;
            private String tip;
            /**
             * Seconds left to pay.
             */
            private int remain_time;

            public String getMaster_order_sn() {
                return master_order_sn;
            }

            public String getOrder_amount() {
                return order_amount;
            }

            public String getRemain_title() {
                return remain_title;
            }

            public String getTip() {
                return tip;
            }

            /**
             * A value of 900, for example, is 15 minutes, and a missing field also reads 0.
             */
            public int getRemain_time() {
                return remain_time;
            }
        }

        /**
         * One payment method. For the balance ("lpPay"), money is the balance, is_recharge 1 means
         * it falls short by difference.
         */
        public static class PayinfoBean {
            private String pay_code;
            private String pay_name;
            private String pay_icon;
            private String money;
            /**
             * Because this is an int, a missing field reads 0, which is not 1.
             */
            private int is_recharge;
            private String difference;
            /**
             * Local selection state, not sent by the server.
             */
            private boolean selected;

            public String getPay_code() {
                return pay_code;
            }

            public String getPay_name() {
                return pay_name;
            }

            public String getPay_icon() {
                return pay_icon;
            }

            public String getMoney() {
                return money;
            }

            public int getIs_recharge() {
                return is_recharge;
            }

            public String getDifference() {
                return difference;
            }

            /**
             * The flag is not part of the reply, so a freshly filled list has every method
             * unselected until the screen sets one.
             */
            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }

        /**
         * code 1 selects the newer payment flow.
         */
        public static class PayVersion {
            private int code;

            /**
             * A missing code reads as 0, which is not 1.
             */
            public int getCode() {
                return code;
            }
        }

        /**
         * What the leave-without-paying dialog says; type 1 shows the saved price.
         */
        public static class DiscountInfo {
            private int type;
            private String title;
            private String content;
            private String price;

            /**
             * A missing type reads as 0, which is not 1.
             */
            public int getType() {
                return type;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getPrice() {
                return price;
            }
        }

        /**
         * The WeChat mini program that takes the payment, with the user and mode it is opened for.
         */
        public static class MiniProgram extends PayInfoEntity.DataBean.MinProgram {
            /**
             * These two fields are added on top of those of PayInfoEntity.DataBean.MinProgram.
             */
            private String user_id;
            /**
             * Because this is an int, a missing mode reads as 0.
             */
            private int mode;

            public String getUser_id() {
                return user_id;
            }

            public int getMode() {
                return mode;
            }
        }
    }
}
