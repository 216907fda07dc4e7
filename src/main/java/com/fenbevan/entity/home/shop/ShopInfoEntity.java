/*
 * Wraps a shop response in layers. The outer type adds one data field to whatever BaseCallbackBean
 * carries. data holds a ShopInfoData, which holds the ShopData details, a JumpSetBean and an int
 * collection flag. Reaching a shop name means walking getData().getShop_data().getName(), and each
 * step returns null until its setter has run, so callers must check every level.
 */
package com.fenbevan.entity.home.shop;

import com.fenbevan.entity.home.base.BaseCallbackBean;
import com.fenbevan.entity.home.global.JumpSetBean;

public class ShopInfoEntity extends BaseCallbackBean {
    private ShopInfoData data;

    public ShopInfoData getData() {
        return data;
    }

    public void setData(ShopInfoData data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built without an enclosing ShopInfoEntity; its is_collection is
     * an int, unlike the String is_collection in ShopEntity, and reads 0 until set.
     */
    public static class ShopInfoData {
        private ShopData shop_data;
        private JumpSetBean jumpSet;
        private int is_collection;

        public ShopData getShop_data() {
            return shop_data;
        }

        public void setShop_data(ShopData shop_data) {
            this.shop_data = shop_data;
        }

        public JumpSetBean getJumpSet() {
            return jumpSet;
        }

        public void setJumpSet(JumpSetBean jumpSet) {
            this.jumpSet = jumpSet;
        }

        public int getIs_collection() {
            return is_collection;
        }

        public void setIs_collection(int is_collection) {
            this.is_collection = is_collection;
        }

        /**
         * Every shop detail is text, delivery_amount included, so any numeric use needs parsing by
         * the caller; the class holds no checks and no defaults beyond null.
         */
        public static class ShopData {
            private String shop_id;
            private String store_id;
            private String ta_id;
            private String name;
            private String delivery_amount;
            private String shop_back_image;
            private String head_img;
            private String address;

            public String getShop_id() {
                return shop_id;
            }

            public void setShop_id(String shop_id) {
                this.shop_id = shop_id;
            }

            public String getStore_id() {
                return store_id;
            }

            public void setStore_id(String store_id) {
                this.store_id = store_id;
            }

            public String getTa_id() {
                return ta_id;
            }

            public void setTa_id(String ta_id) {
                this.ta_id = ta_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDelivery_amount() {
                return delivery_amount;
            }

            public void setDelivery_amount(String delivery_amount) {
                this.delivery_amount = delivery_amount;
            }

            public String getShop_back_image() {
                return shop_back_image;
            }

            public void setShop_back_image(String shop_back_image) {
                this.shop_back_image = shop_back_image;
            }

            public String getHead_img() {
                return head_img;
            }

            public void setHead_img(String head_img) {
                this.head_img = head_img;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }
        }
    }
}
