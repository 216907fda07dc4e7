/*
 * Describes a list of orders under data, together with a type_list of CommonParamEntity options.
 * Each ListBean order carries identifiers, an int order_status with a status_msg string, and money
 * amounts as strings. It also has optional nested blocks: a PayCountDown, a ShipperInfo, a
 * DriverInfo, a goods list of ShopEntity and a list of ButtonOrderEntity. Everything is stored and
 * returned as given through plain accessors, and no method computes totals, maps status codes or
 * decides which buttons apply.
 */
package com.fenbevan.entity.home.user;

import com.fenbevan.entity.home.base.BaseCallbackBean;
import com.fenbevan.entity.home.global.ButtonOrderEntity;
import com.fenbevan.entity.home.global.PayCountDown;
import com.fenbevan.entity.home.shop.ShopEntity;

import java.util.List;

public class OrderListModelEntity extends BaseCallbackBean {

    private DataBean data;

    public static class DataBean {

        /**
         * Options with int keys and a selected int; nothing here links any entry to the orders in
         * list.
         */
        private List<CommonParamEntity> type_list;
        private List<ListBean> list;

        public static class ListBean {

            /**
             * order_id and master_order_sn are separate strings, neither derived from the other
             * nor checked for uniqueness, so two rows can hold the same values.
             */
            private String order_id;
            private String master_order_sn;
            /**
             * An int that reads 0 when unset, while status_msg is its own string; the two are not
             * kept in step here, so changing one leaves the other as it was.
             */
            private int order_status;
            private String status_msg;
            private String create_time;
            /**
             * goods_amount, coupon_amount and order_amount are independent strings, and
             * order_amount is not computed from the other two; for example, "100.00", "10.00" and
             * "95.00" can sit together unchanged.
             */
            private String goods_amount;
            private String coupon_amount;
            private String order_amount;
            /**
             * Null unless set. The PayCountDown object is held by reference, so changes made to it
             * through another holder show here.
             */
            private PayCountDown pay_count_down;
            /**
             * shipper_info and driverInfo are separate optional blocks, and either may be null, so
             * callers must check each before use.
             */
            private ShipperInfo shipper_info;
            /**
             * Its accessors are getDriverInfo and setDriverInfo, a camel-case property beside the
             * snake_case ones, so renaming must keep the field and accessors together.
             */
            private DriverInfo driverInfo;
            /**
             * Reuses ShopEntity, the same element type MyCollectEntity lists; the getter returns
             * the stored list itself.
             */
            private List<ShopEntity> goods_list;
            /**
             * Buttons are carried per order as a list; an empty or null list means this row holds
             * no ButtonOrderEntity entries.
             */
            private List<ButtonOrderEntity> order_button;

            public static class ShipperInfo {

                /**
                 * Two plain strings; platform_type is text rather than an int, so it is compared
                 * as a string.
                 */
                private String platform_type;
                private String shipper;

                public String getPlatform_type() {
                    return platform_type;
                }

                public void setPlatform_type(String platform_type) {
                    this.platform_type = platform_type;
                }

                public String getShipper() {
                    return shipper;
                }

                public void setShipper(String shipper) {
                    this.shipper = shipper;
                }
            }

            public static class DriverInfo {

                /**
                 * All six fields are independent strings. delivery_type is not used here to decide
                 * which of the express or driver fields are filled, so any mix can be null.
                 */
                private String delivery_type;
                private String express_no;
                private String express_name;
                private String shipping_time_revise;
                private String driver_name;
                /**
                 * Text, so any formatting is kept as given; no format check is applied.
                 */
                private String driver_mobile;

                public String getDelivery_type() {
                    return delivery_type;
                }

                public void setDelivery_type(String delivery_type) {
                    this.delivery_type = delivery_type;
                }

                public String getExpress_no() {
                    return express_no;
                }

                public void setExpress_no(String express_no) {
                    this.express_no = express_no;
                }

                public String getExpress_name() {
                    return express_name;
                }

                public void setExpress_name(String express_name) {
                    this.express_name = express_name;
                }

                public String getShipping_time_revise() {
                    return shipping_time_revise;
                }

                public void setShipping_time_revise(String shipping_time_revise) {
                    this.shipping_time_revise = shipping_time_revise;
                }

                public String getDriver_name() {
                    return driver_name;
                }

                public void setDriver_name(String driver_name) {
                    this.driver_name = driver_name;
                }

                public String getDriver_mobile() {
                    return driver_mobile;
                }

                public void setDriver_mobile(String driver_mobile) {
                    this.driver_mobile = driver_mobile;
                }
            }

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public String getMaster_order_sn() {
                return master_order_sn;
            }

            public void setMaster_order_sn(String master_order_sn) {
                this.master_order_sn = master_order_sn;
            }

            public int getOrder_status() {
                return order_status;
            }

            public void setOrder_status(int order_status) {
                this.order_status = order_status;
            }

            public String getStatus_msg() {
                return status_msg;
            }

            public void setStatus_msg(String status_msg) {
                this.status_msg = status_msg;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getGoods_amount() {
                return goods_amount;
            }

            public void setGoods_amount(String goods_amount) {
                this.goods_amount = goods_amount;
            }

            public String getCoupon_amount() {
                return coupon_amount;
            }

            public void setCoupon_amount(String coupon_amount) {
                this.coupon_amount = coupon_amount;
            }

            public String getOrder_amount() {
                return order_amount;
            }

            public void setOrder_amount(String order_amount) {
                this.order_amount = order_amount;
            }

            public PayCountDown getPay_count_down() {
                return pay_count_down;
            }

            public void setPay_count_down(PayCountDown pay_count_down) {
                this.pay_count_down = pay_count_down;
            }

            public ShipperInfo getShipper_info() {
                return shipper_info;
            }

            public void setShipper_info(ShipperInfo shipper_info) {
                this.shipper_info = shipper_info;
            }

            public DriverInfo getDriverInfo() {
                return driverInfo;
            }

            public void setDriverInfo(DriverInfo driverInfo) {
                this.driverInfo = driverInfo;
            }

            public List<ShopEntity> getGoods_list() {
                return goods_list;
            }

            public void setGoods_list(List<ShopEntity> goods_list) {
                this.goods_list = goods_list;
            }

            public List<ButtonOrderEntity> getOrder_button() {
                return order_button;
            }

            public void setOrder_button(List<ButtonOrderEntity> order_button) {
                this.order_button = order_button;
            }
        }

        public List<CommonParamEntity> getType_list() {
            return type_list;
        }

        public void setType_list(List<CommonParamEntity> type_list) {
            this.type_list = type_list;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
