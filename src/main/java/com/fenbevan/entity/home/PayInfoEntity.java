/*
 * Models a payment response that is read through getters only. data holds a DataBean with order
 * details, payment strings, int type codes and an optional MinProgram block. Nothing here
 * interprets payType or payPlatform, or checks which of payInfo, qr_code and minProgram is
 * present.
 */
package com.fenbevan.entity.home;

import com.fenbevan.entity.home.base.BaseCallbackBean;

public class PayInfoEntity extends BaseCallbackBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private OrderInfo orderInfo;
        private String payInfo;
        private String order_sn;
        /**
         * payType and payPlatform are int primitives, so an absent value reads as 0 and cannot be
         * told apart from a real 0.
         */
        private int payType;
        private String qr_code;
        private MinProgram minProgram;
        private int payPlatform;

        public OrderInfo getOrderInfo() {
            return orderInfo;
        }

        public String getPayInfo() {
            return payInfo;
        }

        public int getPayType() {
            return payType;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getQr_code() {
            return qr_code;
        }

        public MinProgram getMinProgram() {
            return minProgram;
        }

        public int getPayPlatform() {
            return payPlatform;
        }

        public static class OrderInfo {

            private String order_id;

            public String getOrder_id() {
                return order_id;
            }
        }
        /**
         * Groups path, userName, appId and an int miniprogramType, which reads as 0 when unset;
         * getMinProgram returns null when the whole block is absent.
         */
        public static class MinProgram {

            private String path;

            private String userName;

            private String appId;

            private int miniprogramType;


            public String getPath() {
                return path;
            }

            public String getUserName() {
                return userName;
            }

            public String getAppId() {
                return appId;
            }

            public int getMiniprogramType() {
                return miniprogramType;
            }
        }
    }
}
