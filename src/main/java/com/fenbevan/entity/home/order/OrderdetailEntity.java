/*
 * Carries everything the order detail screen shows, with each section as a separate field of data:
 * a header with order number, status text and shipper, the address, goods rows, price lines,
 * buttons, a pay countdown, payment details and driver info. Several sections reuse types from the
 * cart, the order list and the shared global package, so changing those shapes also changes this
 * reply. Any section can be null when the reply omits it.
 */
package com.fenbevan.entity.home.order;

import com.fenbevan.entity.home.base.BaseCallbackBean;
import com.fenbevan.entity.home.global.ButtonOrderEntity;
import com.fenbevan.entity.home.global.OrderMessageEntity;
import com.fenbevan.entity.home.global.PayCountDown;
import com.fenbevan.entity.home.shop.CartShopEntity;
import com.fenbevan.entity.home.user.OrderListModelEntity;

import java.util.List;

/**
 * Order detail: status header, address, goods, price lines, buttons, payment and delivery.
 */
public class OrderdetailEntity extends BaseCallbackBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private Header header;
        /**
         * Uses the same Serializable type as the other address screens, so the detail's address
         * can be passed on as it is.
         */
        private AddressEntity address;
        /**
         * Ordered goods reuse the cart row type.
         */
        private List<CartShopEntity> goods_list;
        private List<OrderMessageEntity> price_info;
        /**
         * The buttons keep the reply's order.
         */
        private List<ButtonOrderEntity> button;
        /**
         * PayCountDown's shape is defined outside this class, and the field is null when the reply
         * has none.
         */
        private PayCountDown pay_count_down;
        private PayInfo pay_info;
        /**
         * Same shape as an order list row's; delivery_type "1" is the shop's own driver.
         */
        private OrderListModelEntity.DataBean.ListBean.DriverInfo driverInfo;

        public Header getHeader() {
            return header;
        }

        public AddressEntity getAddress() {
            return address;
        }

        public List<CartShopEntity> getGoods_list() {
            return goods_list;
        }

        public List<OrderMessageEntity> getPrice_info() {
            return price_info;
        }

        public List<ButtonOrderEntity> getButton() {
            return button;
        }

        public PayCountDown getPay_count_down() {
            return pay_count_down;
        }

        public PayInfo getPay_info() {
            return pay_info;
        }

        public OrderListModelEntity.DataBean.ListBean.DriverInfo getDriverInfo() {
            return driverInfo;
        }

        public static class Header {
            private String order_sn;
            private String order_status_msg;
            /**
             * Shipper details use the order list's nested type, so both screens read the same
             * shape.
             */
            private OrderListModelEntity.DataBean.ListBean.ShipperInfo shipper_info;

            public String getOrder_sn() {
                return order_sn;
            }

            public String getOrder_status_msg() {
                return order_status_msg;
            }

            public OrderListModelEntity.DataBean.ListBean.ShipperInfo getShipper_info() {
                return shipper_info;
            }
        }

        public static class PayInfo {
            /**
             * Payment details sit one level deeper, at pay_info.info, so both links need a null
             * check.
             */
            private Info info;

            public Info getInfo() {
                return info;
            }

            public static class Info {
                private String pay_type;
                /**
                 * Kept as text exactly as the reply gives it, and nothing here parses it as a
                 * time.
                 */
                private String pay_time;
                private String pay_sn;

                public String getPay_type() {
                    return pay_type;
                }

                public String getPay_time() {
                    return pay_time;
                }

                public String getPay_sn() {
                    return pay_sn;
                }
            }
        }
    }
}
