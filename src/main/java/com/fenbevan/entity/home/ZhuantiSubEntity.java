/*
 * Carries one page of goods for a topic, brand or special-price list, together with optional
 * activity data. That data is a flag saying whether the activity covers all goods and a tip
 * showing progress toward its threshold.
 */
package com.fenbevan.entity.home;

import com.fenbevan.entity.home.base.BaseCallbackBean;
import com.fenbevan.entity.home.shop.ShopEntity;

import java.util.List;

/**
 * One page of goods of a topic, brand or special-price list.
 */
public class ZhuantiSubEntity extends BaseCallbackBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        /**
         * Holds only one page, and no cursor or page number is carried with it.
         */
        private List<ShopEntity> list;
        /**
         * 1 when the activity covers all goods.
         */
        private int activity_all;
        /**
         * Null when the reply has no tip.
         */
        private Tip tip;

        public String getTitle() {
            return title;
        }

        public List<ShopEntity> getList() {
            return list;
        }

        /**
         * Because the field is an int, an absent value reads as 0, which is not 1.
         */
        public int getActivity_all() {
            return activity_all;
        }

        public Tip getTip() {
            return tip;
        }

        /**
         * Progress toward the activity threshold; percent is a whole number as text.
         */
        public static class Tip {
            private String title;
            private String price;
            private String percent;

            public String getTitle() {
                return title;
            }

            public String getPrice() {
                return price;
            }

            /**
             * The value is text, so it must be parsed before it can be used as a number; for
             * example, "40" gives 40.
             */
            public String getPercent() {
                return percent;
            }
        }
    }
}
