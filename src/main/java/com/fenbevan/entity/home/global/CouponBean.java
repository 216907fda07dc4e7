/*
 * Describes one coupon: ids, amount, conditions, validity times, status text, the owning shop and
 * a jump target, plus two client-side flags. Almost every field has a getter and a setter, so
 * instances can be built by hand as well as filled in bulk. Values are kept mostly as strings,
 * exactly as supplied, and the class does no parsing or checking of them.
 */
package com.fenbevan.entity.home.global;

import com.fenbevan.entity.home.shop.ShopInfoEntity;

public class CouponBean {


    /**
     * Starts false on each new instance and changes only through setShowTip.
     */
    private boolean showTip = false;
    private String use_rule_desc;

    private String use_type_msg;

    /**
     * Four separate identifiers (coupon_id, id, redBag_id, plus the shop's own data) are stored
     * independently; setting one never fills another, so callers must read the one their source
     * actually supplies.
     */
    private String coupon_id;
    private String id;
    /**
     * Kept as a String, so any arithmetic needs parsing first, and text that is not a number makes
     * the parse throw rather than yielding zero.
     */
    private String money;
    private String redBag_id;
    private String condition;
    private String can_use_goodscates;
    private String can_use_brands;
    /**
     * These times are plain strings, so comparing or formatting them is left to the caller and
     * depends on the text format supplied.
     */
    private String send_time;
    private String status;
    private String start_time;
    private String end_time;
    private String name;
    private String status_name;
    private String coupon_type_name;
    private String used_time;

    /**
     * Uses the nested ShopInfoData type from ShopInfoEntity; this is null when no shop data was
     * set.
     */
    private ShopInfoEntity.ShopInfoData shop_info;

    private JumpSetBean jumpSet;
    /**
     * An int rather than a boolean, so a missing value reads as 0 and callers must compare against
     * specific numbers.
     */
    private int is_disabled;


    /**
     * A plain boolean defaulting to false; the getter is isSelected() and the setter
     * setSelected(), so bean-style tools see the property as selected.
     */
    private boolean isSelected;

    public ShopInfoEntity.ShopInfoData getShop_info() {
        return shop_info;
    }

    public void setShop_info(ShopInfoEntity.ShopInfoData shop_info) {
        this.shop_info = shop_info;
    }

    public String getUse_type_msg() {
        return use_type_msg;
    }

    public void setUse_type_msg(String use_type_msg) {
        this.use_type_msg = use_type_msg;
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

    public void setId(String id) {
        this.id = id;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public void setCan_use_goodscates(String can_use_goodscates) {
        this.can_use_goodscates = can_use_goodscates;
    }

    public void setCan_use_brands(String can_use_brands) {
        this.can_use_brands = can_use_brands;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }


    public void setStatus(String status) {
        this.status = status;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }

    public void setCoupon_type_name(String coupon_type_name) {
        this.coupon_type_name = coupon_type_name;
    }

    public void setUsed_time(String used_time) {
        this.used_time = used_time;
    }

    public void setJumpSet(JumpSetBean jumpSet) {
        this.jumpSet = jumpSet;
    }

    public void setIs_disabled(int is_disabled) {
        this.is_disabled = is_disabled;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getRedBag_id() {
        return redBag_id;
    }

    public void setRedBag_id(String redBag_id) {
        this.redBag_id = redBag_id;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Writes the isSelected field; the parameter name differs, so no this qualifier is needed.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getIs_disabled() {
        return is_disabled;
    }

    public String getId() {
        return id;
    }

    public String getMoney() {
        return money;
    }

    public String getCondition() {
        return condition;
    }

    public String getCan_use_goodscates() {
        return can_use_goodscates;
    }

    public String getCan_use_brands() {
        return can_use_brands;
    }

    public String getSend_time() {
        return send_time;
    }


    public String getStatus() {
        return status;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getName() {
        return name;
    }

    public String getStatus_name() {
        return status_name;
    }

    public String getCoupon_type_name() {
        return coupon_type_name;
    }

    public String getUsed_time() {
        return used_time;
    }

    public JumpSetBean getJumpSet() {
        return jumpSet;
    }

}
