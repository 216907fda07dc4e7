/*
 * Holds one after-sale request row as read-only strings (id, time, status, amount, message, and
 * the goods' name, spec and image) plus the buttons offered for it.
 */
package com.fenbevan.entity.home.order;

import com.fenbevan.entity.home.global.ButtonOrderEntity;

import java.util.List;

/**
 * One after-sale (refund) request in the list, with its action buttons.
 */
public class ShouhouListEntity {
    private String refund_id;
    private String refund_time;
    /**
     * The class does not map status values to meanings.
     */
    private String refund_status;
    private String refund_price;
    private String refund_msg;
    private String sku_name;
    private String spec_name;
    private String original_img;
    /**
     * Uses the same button type as order detail, so both lists share one shape, and the field is
     * null when the reply has none.
     */
    private List<ButtonOrderEntity> button;

    public String getRefund_id() {
        return refund_id;
    }

    public String getRefund_time() {
        return refund_time;
    }

    public String getRefund_status() {
        return refund_status;
    }

    public String getRefund_price() {
        return refund_price;
    }

    public String getRefund_msg() {
        return refund_msg;
    }

    public String getSku_name() {
        return sku_name;
    }

    public String getSpec_name() {
        return spec_name;
    }

    public String getOriginal_img() {
        return original_img;
    }

    public List<ButtonOrderEntity> getButton() {
        return button;
    }
}
