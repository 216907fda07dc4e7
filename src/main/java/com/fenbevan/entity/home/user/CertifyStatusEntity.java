/*
 * Holds a single nested record of thirteen string fields under a data property, beside whatever
 * BaseCallbackBean adds. The outer class carries only the DataBean reference, and every value
 * lives in the nested class. Values are read and written through plain accessors with no checks,
 * so a field that was never set reads back as null.
 */
package com.fenbevan.entity.home.user;

import com.fenbevan.entity.home.base.BaseCallbackBean;

public class CertifyStatusEntity extends BaseCallbackBean {

    /**
     * Null until setData is called, so a chain such as getData().getTitle() must guard against a
     * missing record first.
     */
    private DataBean data;

    /**
     * Static nested class, so an instance needs no outer CertifyStatusEntity and can be built or
     * passed around on its own.
     */
    public static class DataBean {

        private String title;
        private String address;
        private String consignee;
        private String mobile;
        private String mobile_spare;
        private String shop_area;
        private String content;
        private String shop_name;
        private String ta_name;
        private String store_name;
        /**
         * Held as text like every other field here, and nothing ties it to status, so it may be
         * set or null whatever status holds.
         */
        private String sh_abort_reason;
        /**
         * Kept as a String, not a number, so comparisons must use string equality; no conversion
         * or range check happens here.
         */
        private String status;
        private String icon;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        /**
         * Accessor names copy the field names with underscores, so under JavaBeans naming the
         * property seen by reflection is mobile_spare; renaming the field or the accessor changes
         * that name.
         */
        public String getMobile_spare() {
            return mobile_spare;
        }

        public void setMobile_spare(String mobile_spare) {
            this.mobile_spare = mobile_spare;
        }

        public String getShop_area() {
            return shop_area;
        }

        public void setShop_area(String shop_area) {
            this.shop_area = shop_area;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getTa_name() {
            return ta_name;
        }

        public void setTa_name(String ta_name) {
            this.ta_name = ta_name;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public String getSh_abort_reason() {
            return sh_abort_reason;
        }

        public void setSh_abort_reason(String sh_abort_reason) {
            this.sh_abort_reason = sh_abort_reason;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
