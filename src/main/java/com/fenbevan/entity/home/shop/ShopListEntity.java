/*
 * Wraps one page of ShopEntity goods inside data.list. The page carries no total or page number,
 * so paging must be tracked by the caller.
 */
package com.fenbevan.entity.home.shop;

import com.fenbevan.entity.home.base.BaseCallbackBean;

import java.util.List;

/**
 * One page of goods of a category or home tab.
 */
public class ShopListEntity extends BaseCallbackBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ShopEntity> list;

        public List<ShopEntity> getList() {
            return list;
        }
    }
}
