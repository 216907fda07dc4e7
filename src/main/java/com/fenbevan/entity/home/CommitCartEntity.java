/*
 * Pairs a goods_sku_id with a num, both strings fixed by the constructor because there are no
 * setters; num is not parsed or range-checked here.
 */
package com.fenbevan.entity.home;

import java.io.Serializable;

public class CommitCartEntity implements Serializable {
    private String goods_sku_id;
    private String num;

    public CommitCartEntity(String goods_sku_id, String num) {
        this.goods_sku_id = goods_sku_id;
        this.num = num;
    }

    public String getGoods_sku_id() {
        return goods_sku_id;
    }

    public String getNum() {
        return num;
    }
}
