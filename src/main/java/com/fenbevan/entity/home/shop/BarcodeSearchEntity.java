/*
 * Carries one page of search results: a type, a cursor, an optional info block describing the
 * scanned goods, and the goods list.
 */
package com.fenbevan.entity.home.shop;

import com.fenbevan.entity.home.base.BaseCallbackBean;

import java.util.List;

/**
 * One page of search results. For a barcode search, type 2 means the code is known (info set),
 * type 1 that the goods are not sold.
 */
public class BarcodeSearchEntity extends BaseCallbackBean {
    private BarcodeSearchDataBean data;

    public BarcodeSearchDataBean getData() {
        return data;
    }

    public static class BarcodeSearchDataBean {
        /**
         * Because this is an int, a missing type reads 0, which is neither of the two barcode
         * cases.
         */
        private int type;
        /**
         * The cursor is opaque text, and nothing here parses it.
         */
        private String cursor;
        private SearchInfo info;
        /**
         * The goods of this page, and the field is null when the reply omits them.
         */
        private List<ShopEntity> list;

        public int getType() {
            return type;
        }

        public String getCursor() {
            return cursor;
        }

        public SearchInfo getInfo() {
            return info;
        }

        public List<ShopEntity> getList() {
            return list;
        }

        public static class SearchInfo {
            /**
             * Image, name and specification of the scanned goods, all as display text.
             */
            private String image;
            private String goods_name;
            private String specification;

            public String getImage() {
                return image;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getSpecification() {
                return specification;
            }
        }
    }
}
