/*
 * Holds a reply whose data is a list of titled groups. Each group carries a type code, a title
 * image, a slogan and its own list of ShopEntity goods. The getters hand back the stored lists
 * themselves, not copies.
 */
package com.fenbevan.entity.home.shop;

import com.fenbevan.entity.home.base.BaseCallbackBean;

import java.util.List;

/**
 * Groups of often-bought goods.
 */
public class BuyOftenEntity extends BaseCallbackBean {
    private List<BuyOftenDataBean> data;

    public List<BuyOftenDataBean> getData() {
        return data;
    }

    public static class BuyOftenDataBean {
        /**
         * Read as a raw int; an unset value reads 0.
         */
        private int often_type;
        private String title;
        private String title_image;
        private String slogan;
        private List<ShopEntity> list;

        public int getOften_type() {
            return often_type;
        }

        public String getTitle() {
            return title;
        }

        public String getTitle_image() {
            return title_image;
        }

        public String getSlogan() {
            return slogan;
        }

        public List<ShopEntity> getList() {
            return list;
        }
    }
}
