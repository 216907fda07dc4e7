/*
 * Models the cart reply. DataBean carries the cart count and the money fields as text, a ListBean
 * that splits self-run rows into nm_list and z_list, a tip for the z rows, and one shop_info per
 * vendor with its own goods list. Every row in either branch is a CartShopEntity, so the same row
 * code can serve both. Nothing here sums or checks the amounts, so keeping the totals in step with
 * the rows is left to whatever fills them.
 */
package com.fenbevan.entity.home.shop;

import com.fenbevan.entity.home.base.BaseCallbackBean;
import com.fenbevan.entity.home.global.JumpSetBean;

import java.util.List;

/**
 * The cart. Self-run goods come in list (normal and z rows), vendor goods in list_ruzhu, grouped
 * by shop. Amounts are text.
 */
public class CartListEntity extends BaseCallbackBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Number of goods in the cart.
         */
        private int total;
        /**
         * Kept as text, as are the amounts below, so callers must parse it before comparing; an
         * unset field is null.
         */
        private String pay_limit;
        private String goods_amount;
        private String z_goods_amount;
        private String discount_amount;
        private String rate;
        /**
         * Counts per platform type, read as raw ints; an unset count reads 0, which can't be told
         * apart from an empty side.
         */
        private int platform_type_ziying_total;
        private int platform_type_ruzhu_total;
        /**
         * A single object, not a list; either of its two lists can be null when unset, so check
         * both before iterating.
         */
        private ListBean list;
        private ZListTip z_list_tip;
        /**
         * Vendor groups; each group carries its own goods list rather than sharing rows with list.
         */
        private List<shop_info> list_ruzhu;

        public int getTotal() {
            return total;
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

        public String getRate() {
            return rate;
        }

        public int getPlatform_type_ziying_total() {
            return platform_type_ziying_total;
        }

        public int getPlatform_type_ruzhu_total() {
            return platform_type_ruzhu_total;
        }

        public ListBean getList() {
            return list;
        }

        public ZListTip getZ_list_tip() {
            return z_list_tip;
        }

        public List<shop_info> getList_ruzhu() {
            return list_ruzhu;
        }

        public static class ListBean {
            private List<CartShopEntity> nm_list;
            private List<CartShopEntity> z_list;

            public List<CartShopEntity> getNm_list() {
                return nm_list;
            }

            public List<CartShopEntity> getZ_list() {
                return z_list;
            }
        }

        /**
         * Tip above the z rows, with an optional jump.
         */
        public static class ZListTip {
            private String text;
            private JumpSetBean jumpSet;

            public String getText() {
                return text;
            }

            public JumpSetBean getJumpSet() {
                return jumpSet;
            }
        }

        /**
         * One vendor's goods in the cart and its free-delivery threshold.
         */
        public static class shop_info {
            private String shop_id;
            private String name;
            private String delivery_amount;
            /**
             * Text like the other amounts; nothing here ties it to delivery_amount, so it is shown
             * as given rather than computed.
             */
            private String difference;
            /**
             * Shop-level tick state sent with the group; nothing here derives it from the rows'
             * own selected values.
             */
            private boolean shop_all_selected;
            private List<CartShopEntity> goods_list;

            public String getShop_id() {
                return shop_id;
            }

            public String getName() {
                return name;
            }

            public String getDelivery_amount() {
                return delivery_amount;
            }

            public String getDifference() {
                return difference;
            }

            public boolean isShop_all_selected() {
                return shop_all_selected;
            }

            public List<CartShopEntity> getGoods_list() {
                return goods_list;
            }
        }
    }
}
