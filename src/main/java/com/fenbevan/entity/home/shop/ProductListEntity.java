/*
 * Puts a list of ShopEntity straight into data, with no wrapper object; the getter returns that
 * stored list.
 */
package com.fenbevan.entity.home.shop;

import com.fenbevan.entity.home.base.BaseCallbackBean;

import java.util.List;

/**
 * A plain list of goods (recommendations, often-bought pages).
 */
public class ProductListEntity extends BaseCallbackBean {
    private List<ShopEntity> data;

    public List<ShopEntity> getData() {
        return data;
    }
}
