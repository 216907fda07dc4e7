/*
 * Carries one full-gift activity: data.list is a single object, not a list, and holds the
 * activity's id, name, times, remark, a jump target and its gift tiers. Each tier in goodsList has
 * its own reached flag, condition text, tips and gifts. Only a tier's start and end times can be
 * rewritten, and the rest is read-only.
 */
package com.fenbevan.entity.home.shop;

import com.fenbevan.entity.home.base.BaseCallbackBean;
import com.fenbevan.entity.home.global.JumpSetBean;

import java.util.List;

/**
 * The full-gift activity that matches the selected cart goods, with its gift tiers.
 */
public class ActivityListNewBean extends BaseCallbackBean {
    private ActivityDataBean data;

    public ActivityDataBean getData() {
        return data;
    }

    public static class ActivityDataBean {
        /**
         * Despite its name this is one activity and not a list, and it is null when the reply
         * omits it.
         */
        private ActivityDataBeanList list;

        public ActivityDataBeanList getList() {
            return list;
        }

        public static class ActivityDataBeanList {
            private String activity_id;
            private String activity_name;
            private String start_time;
            private String end_time;
            private String remark;
            /**
             * Says where tapping the activity leads, with tpl and param as in JumpSetBean.
             */
            private JumpSetBean jumpSet;
            /**
             * The tiers keep the reply's order.
             */
            private List<CartShopEntityList> goodsList;

            public String getActivity_id() {
                return activity_id;
            }

            public String getActivity_name() {
                return activity_name;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getRemark() {
                return remark;
            }

            public JumpSetBean getJumpSet() {
                return jumpSet;
            }

            public List<CartShopEntityList> getGoodsList() {
                return goodsList;
            }

            /**
             * One gift tier. check 1 means the cart has reached it; condition is a JSON
             * ConditionBean; list holds the gifts.
             */
            public static class CartShopEntityList {
                /**
                 * Because this is an int, a missing field reads 0, which is not 1.
                 */
                private int check;
                private String activity_id;
                /**
                 * step is text, and nothing here ties it to the tier's position in goodsList.
                 */
                private String step;
                private String condition;
                /**
                 * Each tier carries two tip strings, tip and title_tip, and both are shown as
                 * given.
                 */
                private String tip;
                private String title_tip;
                private String start_time;
                private String end_time;
                private List<CartShopEntity> list;

                public int getCheck() {
                    return check;
                }

                public String getActivity_id() {
                    return activity_id;
                }

                public String getStep() {
                    return step;
                }

                public String getCondition() {
                    return condition;
                }

                public String getTip() {
                    return tip;
                }

                public String getTitle_tip() {
                    return title_tip;
                }

                public String getStart_time() {
                    return start_time;
                }

                /**
                 * Unlike the tier's other fields this one is settable, so the tier's time window
                 * can be written after the reply is read.
                 */
                public void setStart_time(String start_time) {
                    this.start_time = start_time;
                }

                public String getEnd_time() {
                    return end_time;
                }

                public void setEnd_time(String end_time) {
                    this.end_time = end_time;
                }

                /**
                 * Returns the gifts of this tier as cart rows, and the list is null when the reply
                 * omits it.
                 */
                public List<CartShopEntity> getList() {
                    return list;
                }
            }
        }
    }
}
