/*
 * Carries the flat list of brands returned for one category. Each entry pairs the server's brand
 * id and name with a selection flag that the screen toggles itself.
 */
package com.fenbevan.entity.home;

import com.fenbevan.entity.home.base.BaseCallbackBean;

import java.util.List;

/**
 * Brand list of a category.
 */
public class CategoryBrandEntity extends BaseCallbackBean {
    /**
     * Stays null if the reply omits data, and the getter hands out the list itself rather than a
     * copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String brand_id;
        private String name;
        /**
         * Local selection state, not sent by the server.
         */
        private boolean selected;

        public String getBrand_id() {
            return brand_id;
        }

        public String getName() {
            return name;
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * Changing the flag touches only this object, so a choice lasts only as long as the list
         * it sits in.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
