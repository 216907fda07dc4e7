/*
 * Carries the result of a pay request under data: two int codes, payInfo text, an order number, QR
 * code text and an optional nested MinProgram block. Nothing here reads the codes or chooses
 * between payInfo, qr_code and minProgram. A caller decides which to use, and any of them may be
 * null or 0 when not set.
 */
package com.fenbevan.entity.home.user;

import com.fenbevan.entity.home.base.BaseCallbackBean;

public class CzPayInfo extends BaseCallbackBean {

    private DataBean data;

    public static class DataBean {

        /**
         * Plain int, so an absent value reads as 0; code that branches on payType cannot tell a
         * set 0 from a missing one.
         */
        private int payType;
        private int payPlatform;
        private String payInfo;
        private String order_sn;
        private String qr_code;
        /**
         * Null unless set, so callers must check it before reading userName, path or
         * miniprogramType.
         */
        private MinProgram minProgram;

        /**
         * Separate from MemberEntity.MemberData.MiniProgram, which adds user_id and mode fields;
         * the two are not interchangeable types.
         */
        public static class MinProgram {

            private String userName;
            private String path;
            private int miniprogramType;

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public int getMiniprogramType() {
                return miniprogramType;
            }

            public void setMiniprogramType(int miniprogramType) {
                this.miniprogramType = miniprogramType;
            }
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public int getPayPlatform() {
            return payPlatform;
        }

        public void setPayPlatform(int payPlatform) {
            this.payPlatform = payPlatform;
        }

        public String getPayInfo() {
            return payInfo;
        }

        public void setPayInfo(String payInfo) {
            this.payInfo = payInfo;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getQr_code() {
            return qr_code;
        }

        public void setQr_code(String qr_code) {
            this.qr_code = qr_code;
        }

        public MinProgram getMinProgram() {
            return minProgram;
        }

        public void setMinProgram(MinProgram minProgram) {
            this.minProgram = minProgram;
        }
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
