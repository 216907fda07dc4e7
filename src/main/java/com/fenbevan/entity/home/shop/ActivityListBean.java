/*
 * Holds full-gift activities as a list of gift tiers under data. Unlike most reply types here,
 * ActivityProduct has setters for most fields, which is what lets the cart fill entries itself.
 * Its activity id, name, times and remark can be written but have no getters in this class.
 */
package com.fenbevan.entity.home.shop;

import com.fenbevan.entity.home.base.BaseCallbackBean;

import java.util.List;

/**
 * Full-gift activities. The cart builds ActivityProduct entries itself from ActivityListNewBean.
 */
public class ActivityListBean extends BaseCallbackBean {
    private ActivityDataBean data;

    public ActivityDataBean getData() {
        return data;
    }

    public static class ActivityDataBean {
        private List<ActivityProduct> list;

        public List<ActivityProduct> getList() {
            return list;
        }

        /**
         * One gift tier: condition is a JSON ConditionBean, goodslist the gifts, get whether the
         * cart has reached it.
         */
        public static class ActivityProduct {
            private String activity_id;
            private String activity_name;
            private String start_time;
            private String end_time;
            private String remark;
            /**
             * Nothing here checks the string, so a malformed or null value passes through as it
             * is.
             */
            private String condition;
            /**
             * This is a string, so sorting by it as a number needs parsing first, since as text
             * "10" sorts before "9".
             */
            private String sort_order;
            private List<CartShopEntity> goodslist;
            /**
             * Defaults to false until setGet is called, so a newly built tier counts as not
             * reached.
             */
            private boolean get;

            public void setActivity_id(String activity_id) {
                this.activity_id = activity_id;
            }

            public void setActivity_name(String activity_name) {
                this.activity_name = activity_name;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getCondition() {
                return condition;
            }

            public void setCondition(String condition) {
                this.condition = condition;
            }

            public String getSort_order() {
                return sort_order;
            }

            public void setSort_order(String sort_order) {
                this.sort_order = sort_order;
            }

            public List<CartShopEntity> getGoodslist() {
                return goodslist;
            }

            /**
             * Stores the given list itself, so later changes to that list show up here.
             */
            public void setGoodslist(List<CartShopEntity> goodslist) {
                this.goodslist = goodslist;
            }

            public boolean isGet() {
                return get;
            }

            public void setGet(boolean get) {
                this.get = get;
            }
        }
    }
}
