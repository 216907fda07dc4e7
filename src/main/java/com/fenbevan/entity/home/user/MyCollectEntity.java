/*
 * Wraps a list of ShopEntity under data.list, so reading items takes getData().getList(), and
 * either step may return null.
 */
package com.fenbevan.entity.home.user;

import com.fenbevan.entity.home.base.BaseCallbackBean;
import com.fenbevan.entity.home.shop.ShopEntity;

import java.util.List;

public class MyCollectEntity extends BaseCallbackBean {

    private DataBean data;

    public static class DataBean {

        /**
         * Returned as the stored list itself, not a copy.
         */
        private List<ShopEntity> list;

        public List<ShopEntity> getList() {
            return list;
        }

        public void setList(List<ShopEntity> list) {
            this.list = list;
        }
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
