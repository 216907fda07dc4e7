/*
 * Describes an order being confirmed: data bundles the order totals, one coupon, one red bag, the
 * goods, the shipping options, the delivery address, a shop id, a platform type and the shipper.
 * Every class here implements Serializable, so an instance can be passed whole through Java
 * serialization, and the goods items and address are written along with it.
 */
package com.fenbevan.entity.home.order;

import com.fenbevan.entity.home.base.BaseCallbackBean;
import com.fenbevan.entity.home.shop.CartShopEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The superclass BaseCallbackBean is not Serializable, so Java serialization skips code and msg;
 * after deserialization they come back null through its no-arg constructor. No serialVersionUID is
 * declared, so one is computed from the class shape, and adding or removing a field makes older
 * serialized copies unreadable.
 */
public class ConfirmOrderEntity extends BaseCallbackBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Its int code is separate from the inherited string code on the outer class; setting one
     * leaves the other unchanged.
     */
    public static class DataBean implements Serializable {

        private int code;
        private OrderInfoBean orderInfo;
        /**
         * Despite its name, this holds a single RedBagBean, not a list.
         */
        private RedBagBean redBagList;
        /**
         * Holds one nested ConfirmOrderEntity.DataBean.CouponBean, not a list, and not the global
         * CouponBean of the same simple name.
         */
        private CouponBean couponList;
        /**
         * Serializing the outer object also writes each CartShopEntity here, so that type must be
         * Serializable or writeObject throws NotSerializableException.
         */
        private List<CartShopEntity> orderGoodsList;
        private List<ShippingBean> shippingList;

        /**
         * Also serialized with the rest, so AddressEntity has the same Serializable requirement as
         * the goods items.
         */
        private AddressEntity usersAddres;

        private String shop_id;
        private String platform_type;
        private ShipperInfo shipper_info;

        public void setOrderInfo(OrderInfoBean orderInfo) {
            this.orderInfo = orderInfo;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setOrderGoodsList(List<CartShopEntity> orderGoodsList) {
            this.orderGoodsList = orderGoodsList;
        }

        public void setCouponList(CouponBean couponList) {
            this.couponList = couponList;
        }

        public void setRedBagList(RedBagBean redBagList) {
            this.redBagList = redBagList;
        }

        public void setShippingList(List<ShippingBean> shippingList) {
            this.shippingList = shippingList;
        }

        public String getPlatform_type() {
            return platform_type;
        }

        public void setPlatform_type(String platform_type) {
            this.platform_type = platform_type;
        }

        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }


        public ShipperInfo getShipper_info() {
            return shipper_info;
        }

        public void setShipper_info(ShipperInfo shipper_info) {
            this.shipper_info = shipper_info;
        }

        public RedBagBean getRedBagList() {
            return redBagList;
        }

        public List<ShippingBean> getShippingList() {
            return shippingList;
        }

        public AddressEntity getUsersAddres() {
            return usersAddres;
        }

        public void setUsersAddres(AddressEntity usersAddres) {
            this.usersAddres = usersAddres;
        }

        public OrderInfoBean getOrderInfo() {
            return orderInfo;
        }

        public int getCode() {
            return code;
        }

        public List<CartShopEntity> getOrderGoodsList() {
            return orderGoodsList;
        }

        public CouponBean getCouponList() {
            return couponList;
        }

        /**
         * Order totals: amounts are strings exactly as supplied, statuses are ints that default to
         * 0 when absent, and create_time is a long.
         */
        public static class OrderInfoBean implements Serializable {

            /**
             * original_amount, total_amount and order_amount are stored side by side; nothing here
             * computes one from the others, so each must be read as supplied.
             */
            private String original_amount;
            /**
             * The icon_ amount fields are separate strings from shipping_amount and goods_amount
             * and are never derived from them.
             */
            private String icon_shipping_amount;
            private String icon_goods_amount;
            private String total_weight;
            private String store_id;
            private int order_status;
            private int shipping_status;
            private int pay_status;
            private String user_id;
            private long create_time;
            private String total_amount;
            private String shipping_amount;
            private String goods_amount;
            private String coupon_amount;
            private String order_amount;

            public String getOriginal_amount() {
                return original_amount;
            }

            public String getIcon_shipping_amount() {
                return icon_shipping_amount;
            }

            public String getIcon_goods_amount() {
                return icon_goods_amount;
            }

            public String getTotal_weight() {
                return total_weight;
            }

            public String getStore_id() {
                return store_id;
            }

            public String getUser_id() {
                return user_id;
            }

            public int getOrder_status() {
                return order_status;
            }

            public int getShipping_status() {
                return shipping_status;
            }

            public int getPay_status() {
                return pay_status;
            }

            public long getCreate_time() {
                return create_time;
            }

            public String getTotal_amount() {
                return total_amount;
            }

            public String getCoupon_amount() {
                return coupon_amount;
            }

            public String getOrder_amount() {
                return order_amount;
            }

            public String getShipping_amount() {
                return shipping_amount;
            }


            public String getGoods_amount() {
                return goods_amount;
            }
        }

        /**
         * The selected or default coupon: id, name, icon text and an int default flag.
         */
        public static class CouponBean implements Serializable {

            private String coupon_id;
            private String coupon_name;
            private String icon_coupon;
            private int is_default;

            public String getIcon_coupon() {
                return icon_coupon;
            }

            public String getCoupon_id() {
                return coupon_id;
            }

            public String getCoupon_name() {
                return coupon_name;
            }

            public int getIs_default() {
                return is_default;
            }
        }

        public static class RedBagBean implements Serializable {

            private String redBag_id;
            private String redBag_name;
            private String redBag_amount;
            private String icon_redBag;


            public String getRedBag_id() {
                return redBag_id;
            }

            public String getRedBag_name() {
                return redBag_name;
            }

            public String getRedBag_amount() {
                return redBag_amount;
            }

            public String getIcon_redBag() {
                return icon_redBag;
            }
        }

        /**
         * One shipping option; here shipping_amount is an int, while OrderInfoBean keeps a field
         * of the same name as a String.
         */
        public static class ShippingBean implements Serializable {

            private String shipping_code;
            private String shipping_name;
            private int shipping_amount;
            private String desc;
            private int is_default;

            /**
             * is_default is the only field with a setter; setting it on one entry leaves the other
             * entries in shippingList as they are.
             */
            public void setIs_default(int is_default) {
                this.is_default = is_default;
            }

            public String getDesc() {
                return desc;
            }

            public int getIs_default() {
                return is_default;
            }


            public int getShipping_amount() {
                return shipping_amount;
            }

            public String getShipping_code() {
                return shipping_code;
            }

            public String getShipping_name() {
                return shipping_name;
            }
        }

        /**
         * Shipper display data, a logo and a name, both settable.
         */
        public static class ShipperInfo implements Serializable {

            private String logo;
            private String shipper;

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getShipper() {
                return shipper;
            }

            public void setShipper(String shipper) {
                this.shipper = shipper;
            }
        }
    }


}
