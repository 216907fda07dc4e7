/*
 * Holds a response whose DataBean carries a header image string and a list of ShopEntity items. It
 * has only getters, so the fields are filled from outside, by reflection.
 */
package com.fenbevan.entity.home.order;

import com.fenbevan.entity.home.base.BaseCallbackBean;
import com.fenbevan.entity.home.shop.ShopEntity;

import java.util.List;

public class XianshiEntity extends BaseCallbackBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }



    public static class DataBean {
        public String getHeader_img() {
            return header_img;
        }

        public List<ShopEntity> getList() {
            return list;
        }

        private String header_img;
        private List<ShopEntity> list;

    }
}
