/*
 * Response listing coupons for a coupon-center view, each entry a CouponsCenterBean. Entries hold
 * the coupon's type, id, name, amount, condition, validity times, usage rule text and status, plus
 * the owning shop and a jump target. Every entry field has a getter and setter, and only showTip
 * has a default other than Java's own.
 */
package com.fenbevan.entity.home.order;

import com.fenbevan.entity.home.base.BaseCallbackBean;
import com.fenbevan.entity.home.global.JumpSetBean;
import com.fenbevan.entity.home.shop.ShopInfoEntity;

import java.util.List;

public class CouponsCenterEntity extends BaseCallbackBean {
    /**
     * Null, not empty, when no list was supplied; setData replaces the reference and does not copy
     * the list.
     */
    private List<CouponsCenterBean> data;

    public List<CouponsCenterBean> getData() {
        return data;
    }

    public void setData(List<CouponsCenterBean> data) {
        this.data = data;
    }

    /**
     * Similar to the global CouponBean, but its id field is coupons_id rather than coupon_id and
     * its status is an int, so the two types cannot be filled from the same field names
     * interchangeably.
     */
    public static class CouponsCenterBean {

        /**
         * Starts false on each new entry; only setShowTip changes it.
         */
        private boolean showTip = false;
        /**
         * The nested ShopInfoData type from ShopInfoEntity; null when no shop is attached.
         */
        private ShopInfoEntity.ShopInfoData shop_info;
        private String message;
        /**
         * A String, while coupons_status is an int, so type checks compare text and status checks
         * compare numbers.
         */
        private String coupon_type;
        private String coupon_type_name;
        private String coupons_id;
        private String name;
        /**
         * Money, condition and times are strings, so arithmetic or date comparison needs parsing,
         * and a malformed value fails at the parse.
         */
        private String money;
        private String condition;
        private String start_time;
        private String end_time;
        private String use_rule_desc;
        /**
         * Defaults to 0 when not set.
         */
        private int coupons_status;
        private JumpSetBean jumpSet;

        /**
         * An int here, whereas JumpParamBean keeps page_id as a String, so values moving between
         * them need conversion.
         */
        private int page_id;
        /**
         * An int flag that reads as 0 when not set.
         */
        private int is_coupons_tmp;


        public ShopInfoEntity.ShopInfoData getShop_info() {
            return shop_info;
        }

        public void setShop_info(ShopInfoEntity.ShopInfoData shop_info) {
            this.shop_info = shop_info;
        }

        public boolean isShowTip() {
            return showTip;
        }

        public void setShowTip(boolean showTip) {
            this.showTip = showTip;
        }

        public String getUse_rule_desc() {
            return use_rule_desc;
        }

        public void setUse_rule_desc(String use_rule_desc) {
            this.use_rule_desc = use_rule_desc;
        }

        public JumpSetBean getJumpSet() {
            return jumpSet;
        }

        public void setJumpSet(JumpSetBean jumpSet) {
            this.jumpSet = jumpSet;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getCoupon_type() {
            return coupon_type;
        }

        public void setCoupon_type(String coupon_type) {
            this.coupon_type = coupon_type;
        }

        public String getCoupon_type_name() {
            return coupon_type_name;
        }

        public void setCoupon_type_name(String coupon_type_name) {
            this.coupon_type_name = coupon_type_name;
        }

        public String getCoupons_id() {
            return coupons_id;
        }

        public void setCoupons_id(String coupons_id) {
            this.coupons_id = coupons_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getCondition() {
            return condition;
        }

        public void setCondition(String condition) {
            this.condition = condition;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public int getCoupons_status() {
            return coupons_status;
        }

        public void setCoupons_status(int coupons_status) {
            this.coupons_status = coupons_status;
        }

        public int getIs_coupons_tmp() {
            return is_coupons_tmp;
        }

        public void setIs_coupons_tmp(int is_coupons_tmp) {
            this.is_coupons_tmp = is_coupons_tmp;
        }

        public int getPage_id() {
            return page_id;
        }

        public void setPage_id(int page_id) {
            this.page_id = page_id;
        }
    }
}
