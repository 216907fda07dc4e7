/*
 * Carries the parameters a jump target may need: several ids (item, page, brand, refund, shop,
 * room, category), an order number and type, a url, a free-form param and an activity type. Each
 * field has a matching getter and setter and nothing is derived or checked, so whichever fields
 * the source left out simply read as null. Which fields matter depends on the caller handling the
 * jump.
 */
package com.fenbevan.entity.home.global;

public class JumpParamBean {
    /**
     * Every field is a String, ids included, so numeric comparisons require parsing and an absent
     * value is null rather than 0.
     */
    private String id;
    private String uni_id;
    private String page_id;
    private String param;
    private String brand_id;
    private String refund_id;
    private String url;
    private String master_order_sn;
    private String order_type;
    /**
     * Named in camelCase while most siblings use snake_case; any field-name-based mapping has to
     * match each spelling exactly.
     */
    private String cateId;

    /**
     * roomId is camelCase too, whereas raffle and shop_id follow the other naming style.
     */
    private String roomId;
    private String raffle;
    private String shop_id;

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getRaffle() {
        return raffle;
    }

    public void setRaffle(String raffle) {
        this.raffle = raffle;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public void setMaster_order_sn(String master_order_sn) {
        this.master_order_sn = master_order_sn;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setRefund_id(String refund_id) {
        this.refund_id = refund_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUni_id(String uni_id) {
        this.uni_id = uni_id;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public void setPage_id(String page_id) {
        this.page_id = page_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    /**
     * Declared between the methods but behaves like every other field: a String with a plain
     * getter and setter.
     */
    private String activity_type;

    public String getActivity_type() {
        return activity_type;
    }

    public void setActivity_type(String activity_type) {
        this.activity_type = activity_type;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public String getPage_id() {
        return page_id;
    }

    public String getParam() {
        return param;
    }

    public String getUni_id() {
        return uni_id;
    }

    public String getId() {
        return id;
    }

    public String getRefund_id() {
        return refund_id;
    }

    public String getUrl() {
        return url;
    }

    public String getMaster_order_sn() {
        return master_order_sn;
    }

    public String getOrder_type() {
        return order_type;
    }

    public String getCateId() {
        return cateId;
    }


}
