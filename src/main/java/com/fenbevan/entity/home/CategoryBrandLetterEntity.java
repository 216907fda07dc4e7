/*
 * Carries the brands of a category already grouped by letter. Under data is a list of groups, and
 * each group names its letter and lists its brands as BrandChildrenEntity rows.
 */
package com.fenbevan.entity.home;

import com.fenbevan.entity.home.base.BaseCallbackBean;

import java.util.List;

/**
 * Brands of a category grouped by initial letter.
 */
public class CategoryBrandLetterEntity extends BaseCallbackBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Stays null if the reply omits it, and the groups keep the reply's order because nothing
         * here sorts them.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One letter group: name is the letter, children its brands.
         */
        public static class ListBean {
            private String name;
            private List<BrandChildrenEntity> children;

            public String getName() {
                return name;
            }

            /**
             * The list is returned directly, so a caller that edits it changes this group's
             * brands.
             */
            public List<BrandChildrenEntity> getChildren() {
                return children;
            }
        }
    }
}
