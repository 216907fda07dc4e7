/*
 * Holds one data object with balance figures, an order_sn, a payment platform code, payment
 * details and a list of give_models options, all under a BaseCallbackBean subclass. Two nested
 * types come from elsewhere: miniProgram is MemberEntity's MemberData.MiniProgram, and each
 * payinfo entry is PayorderEntity's DataBean.PayinfoBean. A change to either of those classes
 * therefore changes what this one holds. Nothing here computes or checks a value; every getter
 * returns its field as stored.
 */
package com.fenbevan.entity.home.user;

import com.fenbevan.entity.home.base.BaseCallbackBean;
import com.fenbevan.entity.home.order.PayorderEntity;

import java.util.List;

public class UserChongZEntity extends BaseCallbackBean {

    private DataBean data;

    public static class DataBean {

        /**
         * money, available_money and frozen_moeny are all Strings, so any sum or comparison of
         * them needs parsing by the caller.
         */
        private String money;
        private String available_money;
        private String frozen_moeny;
        private String foot_msg;
        /**
         * A primitive int, so it reads 0 until it is set; a caller that branches on it cannot tell
         * an unset value from a real 0.
         */
        private int payPlatform;
        private String order_sn;
        /**
         * payVersion stays null when it was never set, so getPayVersion().getCode() needs a null
         * check first.
         */
        private PayVersionBean payVersion;
        private MemberEntity.MemberData.MiniProgram miniProgram;
        private List<PayorderEntity.DataBean.PayinfoBean> payinfo;
        private List<GiveModelsBean> give_models;

        /**
         * A one-field wrapper whose int code reads 0 when it was never set.
         */
        public static class PayVersionBean {

            private int code;

            public int getCode() {
                return code;
            }

            public void setCode(int code) {
                this.code = code;
            }
        }

        /**
         * One give_models option: money and give_money as Strings, plus a seleted flag that starts
         * out false.
         */
        public static class GiveModelsBean {

            private String money;
            private String give_money;
            /**
             * Only setSeleted changes this flag. Nothing in the class keeps at most one option in
             * the list selected, so a caller choosing one option must clear the others.
             */
            private boolean seleted;

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getGive_money() {
                return give_money;
            }

            public void setGive_money(String give_money) {
                this.give_money = give_money;
            }

            public boolean isSeleted() {
                return seleted;
            }

            public void setSeleted(boolean seleted) {
                this.seleted = seleted;
            }
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getAvailable_money() {
            return available_money;
        }

        public void setAvailable_money(String available_money) {
            this.available_money = available_money;
        }

        public String getFrozen_moeny() {
            return frozen_moeny;
        }

        public void setFrozen_moeny(String frozen_moeny) {
            this.frozen_moeny = frozen_moeny;
        }

        public String getFoot_msg() {
            return foot_msg;
        }

        public void setFoot_msg(String foot_msg) {
            this.foot_msg = foot_msg;
        }

        public int getPayPlatform() {
            return payPlatform;
        }

        public void setPayPlatform(int payPlatform) {
            this.payPlatform = payPlatform;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public PayVersionBean getPayVersion() {
            return payVersion;
        }

        public void setPayVersion(PayVersionBean payVersion) {
            this.payVersion = payVersion;
        }

        public MemberEntity.MemberData.MiniProgram getMiniProgram() {
            return miniProgram;
        }

        public void setMiniProgram(MemberEntity.MemberData.MiniProgram miniProgram) {
            this.miniProgram = miniProgram;
        }

        public List<PayorderEntity.DataBean.PayinfoBean> getPayinfo() {
            return payinfo;
        }

        public void setPayinfo(List<PayorderEntity.DataBean.PayinfoBean> payinfo) {
            this.payinfo = payinfo;
        }

        public List<GiveModelsBean> getGive_models() {
            return give_models;
        }

        public void setGive_models(List<GiveModelsBean> give_models) {
            this.give_models = give_models;
        }
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
