/*
 * Describes a user page: userinfo, a header with collect, money and coupon items, an
 * identification item, and lists of order and service items, all under a BaseCallbackBean
 * subclass. ItemBean is the shared shape: a name, an icon, a count and a JumpSetBean.
 * OrderlistBean and ServiceBean extend ItemBean without adding anything, so every item in the
 * header, the two lists and identification is read the same way. Nothing here validates or derives
 * a value; each accessor returns or stores its field as is.
 */
package com.fenbevan.entity.home.user;

import com.fenbevan.entity.home.base.BaseCallbackBean;
import com.fenbevan.entity.home.global.JumpSetBean;

import java.util.List;

public class UserFragEntity extends BaseCallbackBean {

    private DataBean data;

    public static class DataBean {

        private UserinfoBean userinfo;
        private HeaderBean header;
        private ItemBean identification;
        /**
         * identification is a plain ItemBean, while the lists use the empty subclasses. Code that
         * treats all of them alike can take ItemBean as its parameter type.
         */
        private List<OrderlistBean> orderlist;
        private List<ServiceBean> service;

        /**
         * login_status is a String and is_valid is an int, so the two are tested differently:
         * is_valid reads 0 when unset, while login_status reads null.
         */
        public static class UserinfoBean {

            private String login_status;
            private int is_valid;
            private String store_id;
            private String user_name;
            private String remark;
            private String head_pic;
            private String sales_mobile;

            public String getLogin_status() {
                return login_status;
            }

            public void setLogin_status(String login_status) {
                this.login_status = login_status;
            }

            public int getIs_valid() {
                return is_valid;
            }

            public void setIs_valid(int is_valid) {
                this.is_valid = is_valid;
            }

            public String getStore_id() {
                return store_id;
            }

            public void setStore_id(String store_id) {
                this.store_id = store_id;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getHead_pic() {
                return head_pic;
            }

            public void setHead_pic(String head_pic) {
                this.head_pic = head_pic;
            }

            public String getSales_mobile() {
                return sales_mobile;
            }

            public void setSales_mobile(String sales_mobile) {
                this.sales_mobile = sales_mobile;
            }
        }

        /**
         * Each of the three header items may be null on its own. A null item has no name, icon,
         * count or jump target to show.
         */
        public static class HeaderBean {

            private ItemBean collect;
            private ItemBean money;
            private ItemBean coupon;

            public ItemBean getCollect() {
                return collect;
            }

            public void setCollect(ItemBean collect) {
                this.collect = collect;
            }

            public ItemBean getMoney() {
                return money;
            }

            public void setMoney(ItemBean money) {
                this.money = money;
            }

            public ItemBean getCoupon() {
                return coupon;
            }

            public void setCoupon(ItemBean coupon) {
                this.coupon = coupon;
            }
        }

        public static class ItemBean {

            private String name;
            private String icon;
            /**
             * count is a String, so a caller showing it as a badge compares text rather than
             * numbers; a null count is not the same as "0".
             */
            private String count;
            /**
             * The global JumpSetBean type, carried unchanged; it is null when absent.
             */
            private JumpSetBean jumpSet;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public JumpSetBean getJumpSet() {
                return jumpSet;
            }

            public void setJumpSet(JumpSetBean jumpSet) {
                this.jumpSet = jumpSet;
            }
        }

        /**
         * Adds no fields or methods. The separate type only tells the orderlist element type apart
         * from ServiceBean; both behave exactly as ItemBean does.
         */
        public static class OrderlistBean extends ItemBean {
        }

        public static class ServiceBean extends ItemBean {
        }

        public UserinfoBean getUserinfo() {
            return userinfo;
        }

        public void setUserinfo(UserinfoBean userinfo) {
            this.userinfo = userinfo;
        }

        public HeaderBean getHeader() {
            return header;
        }

        public void setHeader(HeaderBean header) {
            this.header = header;
        }

        public ItemBean getIdentification() {
            return identification;
        }

        public void setIdentification(ItemBean identification) {
            this.identification = identification;
        }

        /**
         * Returns the stored list itself, or null if it was never set, so callers that iterate it
         * need a null check.
         */
        public List<OrderlistBean> getOrderlist() {
            return orderlist;
        }

        public void setOrderlist(List<OrderlistBean> orderlist) {
            this.orderlist = orderlist;
        }

        public List<ServiceBean> getService() {
            return service;
        }

        public void setService(List<ServiceBean> service) {
            this.service = service;
        }
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
