/*
 * Wraps the cart's answer to adding or changing goods. Counts come as ints, and for a cart change
 * there are also totals as text, a pay limit, the z list tip and the gifts now attached to the
 * row. platform_type appears twice, at the data level and inside goods_info, and this class does
 * not say which one the reply fills.
 */
package com.fenbevan.entity.home.shop;

import com.fenbevan.entity.home.base.BaseCallbackBean;

import java.util.List;

/**
 * Reply to adding goods to the cart or changing a cart row: the cart counts and, for a cart
 * change, the new totals and the row's gifts.
 */
public class AddGoodsEntity extends BaseCallbackBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Quantity of this goods now in the cart.
         */
        private int goods_total;
        /**
         * Number of different goods in the cart.
         */
        private int goods_category_count;
        /**
         * "2" for a vendor's goods, "1" for self-run.
         */
        private String platform_type;
        /**
         * Carries only platform_type, so any other goods fields in the reply are not kept.
         */
        private GoodsInfo goods_info;
        /**
         * Gifts come as ShopEntity rows, and the field is null when the reply has none.
         */
        private List<ShopEntity> gift_info;
        /**
         * Uses the same tip type as the cart list reply, so both are read the same way.
         */
        private CartListEntity.DataBean.ZListTip z_list_tip;
        /**
         * These amounts are text, so adding or comparing them needs parsing first, for example
         * "12.50".
         */
        private String pay_limit;
        private String goods_amount;
        private String z_goods_amount;
        private String discount_amount;

        /**
         * Because this is an int, it reads 0 when the reply omits it, which looks the same as a
         * real zero.
         */
        public int getGoods_total() {
            return goods_total;
        }

        public int getGoods_category_count() {
            return goods_category_count;
        }

        public String getPlatform_type() {
            return platform_type;
        }

        public GoodsInfo getGoods_info() {
            return goods_info;
        }

        public List<ShopEntity> getGift_info() {
            return gift_info;
        }

        public CartListEntity.DataBean.ZListTip getZ_list_tip() {
            return z_list_tip;
        }

        public String getPay_limit() {
            return pay_limit;
        }

        public String getGoods_amount() {
            return goods_amount;
        }

        public String getZ_goods_amount() {
            return z_goods_amount;
        }

        public String getDiscount_amount() {
            return discount_amount;
        }

        public static class GoodsInfo {
            private String platform_type;

            public String getPlatform_type() {
                return platform_type;
            }
        }
    }
}
