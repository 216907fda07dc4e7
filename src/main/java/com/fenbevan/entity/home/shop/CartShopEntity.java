/*
 * Adds one cart row's own state to the shared goods fields: tick state, discount kind and its
 * price fields, flags, labels and action buttons. Only selected and executeCart have setters, so
 * those two are all that callers can change on a row after it is built; everything else stays as
 * received. The class is Serializable, and because no serialVersionUID is declared the JVM derives
 * one from the class shape, so adding or removing fields stops earlier serialized rows from being
 * read back.
 */
package com.fenbevan.entity.home.shop;

import com.fenbevan.entity.home.global.ButtonOrderEntity;

import java.io.Serializable;
import java.util.List;

/**
 * A goods row in the cart, an order or a gift list: the goods fields of ShopEntity plus the
 * row's own state. selected is "1" for a ticked row; discount_type 1 is a sec-kill price and 3 a
 * special price, each for up to limit_num units.
 */
public class CartShopEntity extends ShopEntity implements Serializable {
    private String id;
    private String selected;
    private int discount_type;
    private String seckill_price;
    /**
     * Text, not a number; parse it before comparing it with a quantity.
     */
    private String limit_num;
    private String discount_price;
    private String is_multiple;
    /**
     * Flags held as raw ints; an unset flag reads 0.
     */
    private int is_promotion;
    private int is_sec_kill;
    private int is_low_stock;
    private String cheap_desc;
    private String cheap_price2;
    private String forecast_desc;
    private String forecast_price;
    private ImgLabel img_label;
    /**
     * Serializing a row that has buttons also requires ButtonOrderEntity to be Serializable.
     */
    private List<ButtonOrderEntity> button;
    /**
     * Local flag, not sent by the server.
     */
    private boolean executeCart;

    public String getId() {
        return id;
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public int getDiscount_type() {
        return discount_type;
    }

    public String getSeckill_price() {
        return seckill_price;
    }

    public String getLimit_num() {
        return limit_num;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public String getIs_multiple() {
        return is_multiple;
    }

    public int getIs_promotion() {
        return is_promotion;
    }

    public int getIs_sec_kill() {
        return is_sec_kill;
    }

    public int getIs_low_stock() {
        return is_low_stock;
    }

    public String getCheap_desc() {
        return cheap_desc;
    }

    public String getCheap_price2() {
        return cheap_price2;
    }

    public String getForecast_desc() {
        return forecast_desc;
    }

    public String getForecast_price() {
        return forecast_price;
    }

    public ImgLabel getImg_label() {
        return img_label;
    }

    public List<ButtonOrderEntity> getButton() {
        return button;
    }

    public boolean isExecuteCart() {
        return executeCart;
    }

    /**
     * The flag is not transient, so Java serialization carries it along with the row.
     */
    public void setExecuteCart(boolean executeCart) {
        this.executeCart = executeCart;
    }

    /**
     * The sec-kill tag on an order row; pellucidity is its background opacity from 0 to 1.
     */
    public static class ImgLabel extends Activity_label {
        private String pellucidity;

        public String getPellucidity() {
            return pellucidity;
        }
    }
}
