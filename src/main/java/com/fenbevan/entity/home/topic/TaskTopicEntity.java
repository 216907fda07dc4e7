/*
 * Holds purchase task activities as a list under data. Each TaskTopicData is one activity: its
 * timing and rule text, the order count and amount it asks for, the prizes it offers, the user's
 * own progress in UserJob and the orders listed in job_order. Every class has plain getters and
 * setters with no checks, so the caller compares the targets with the progress and picks which
 * prize to show; nothing here computes completion.
 */
package com.fenbevan.entity.home.topic;

import com.fenbevan.entity.home.base.BaseCallbackBean;

import java.util.List;

public class TaskTopicEntity extends BaseCallbackBean {

    /**
     * A list rather than a single object, so one reply can carry several activities; the getter
     * returns the stored list itself.
     */
    private List<TaskTopicData> data;

    public static class TaskTopicData {

        private String name;
        /**
         * Start, end and send times are text; nothing here parses them or checks their order.
         */
        private String start_time;
        private String end_time;
        private String send_time;
        private String rules;
        private String show_img;
        /**
         * The order count is an int while the amount is text, so the count can be compared
         * directly but the amount only after parsing.
         */
        private int order_num;
        private String order_amount;
        /**
         * Each prize entry has both a goods slot and a coupon slot, and nothing here limits how
         * many of them are filled.
         */
        private List<TaskPrize> job_prize;
        /**
         * A single object that reads null when unset, so check it before comparing it with the
         * targets.
         */
        private UserJob user_job;
        /**
         * Orders listed with this activity; their totals are text and are not summed here.
         */
        private List<TaskOrder> job_order;

        /**
         * One prize: a type code, a count as text, two status fields and the goods and coupon
         * slots.
         */
        public static class TaskPrize {

            private int type;
            private String prize_num;
            /**
             * The two statuses differ in type: prize_status is an int and send_status is text, so
             * they are read and compared differently.
             */
            private int prize_status;
            private String send_status;
            private TaskGift goods;
            private TaskGift coupon;

            /**
             * Serves both the goods slot and the coupon slot, so one type holds goods fields (id,
             * image, name, price) beside coupon fields (condition, money); which group is filled
             * is not checked here.
             */
            public static class TaskGift {

                private String goods_spu_id;
                private String original_img;
                private String sku_name;
                private String suggested_price;
                /**
                 * Coupon condition and money stay as text; comparing them with an order amount
                 * needs parsing first.
                 */
                private String condition;
                private String money;

                public String getGoods_spu_id() {
                    return goods_spu_id;
                }

                public void setGoods_spu_id(String goods_spu_id) {
                    this.goods_spu_id = goods_spu_id;
                }

                public String getOriginal_img() {
                    return original_img;
                }

                public void setOriginal_img(String original_img) {
                    this.original_img = original_img;
                }

                public String getSku_name() {
                    return sku_name;
                }

                public void setSku_name(String sku_name) {
                    this.sku_name = sku_name;
                }

                public String getSuggested_price() {
                    return suggested_price;
                }

                public void setSuggested_price(String suggested_price) {
                    this.suggested_price = suggested_price;
                }

                public String getCondition() {
                    return condition;
                }

                public void setCondition(String condition) {
                    this.condition = condition;
                }

                public String getMoney() {
                    return money;
                }

                public void setMoney(String money) {
                    this.money = money;
                }
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getPrize_num() {
                return prize_num;
            }

            public void setPrize_num(String prize_num) {
                this.prize_num = prize_num;
            }

            public int getPrize_status() {
                return prize_status;
            }

            public void setPrize_status(int prize_status) {
                this.prize_status = prize_status;
            }

            public String getSend_status() {
                return send_status;
            }

            public void setSend_status(String send_status) {
                this.send_status = send_status;
            }

            public TaskGift getGoods() {
                return goods;
            }

            public void setGoods(TaskGift goods) {
                this.goods = goods;
            }

            public TaskGift getCoupon() {
                return coupon;
            }

            public void setCoupon(TaskGift coupon) {
                this.coupon = coupon;
            }
        }

        /**
         * The user's side of an activity: an overall status, an activity status as text, separate
         * status ints for the count and amount targets, and the user's own order count and amount.
         */
        public static class UserJob {

            private int status;
            private String activity_status;
            /**
             * Separate statuses let the count and the amount targets be shown apart; an unset
             * status reads 0.
             */
            private int order_num_status;
            private int order_amount_status;
            /**
             * Has the same types as the targets in TaskTopicData, an int count and a text amount,
             * so a count such as 3 can be set against a target of 5 directly, leaving 2, while the
             * amounts must be parsed first.
             */
            private int order_num;
            private String order_amount;

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getActivity_status() {
                return activity_status;
            }

            public void setActivity_status(String activity_status) {
                this.activity_status = activity_status;
            }

            public int getOrder_num_status() {
                return order_num_status;
            }

            public void setOrder_num_status(int order_num_status) {
                this.order_num_status = order_num_status;
            }

            public int getOrder_amount_status() {
                return order_amount_status;
            }

            public void setOrder_amount_status(int order_amount_status) {
                this.order_amount_status = order_amount_status;
            }

            public int getOrder_num() {
                return order_num;
            }

            public void setOrder_num(int order_num) {
                this.order_num = order_num;
            }

            public String getOrder_amount() {
                return order_amount;
            }

            public void setOrder_amount(String order_amount) {
                this.order_amount = order_amount;
            }
        }

        /**
         * One order in the activity: its order number, creation time and total, all text.
         */
        public static class TaskOrder {

            private String order_sn;
            private String create_time;
            /**
             * Text like the other amounts; parse it before adding totals together.
             */
            private String order_total;

            public String getOrder_sn() {
                return order_sn;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getOrder_total() {
                return order_total;
            }

            public void setOrder_total(String order_total) {
                this.order_total = order_total;
            }
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getSend_time() {
            return send_time;
        }

        public void setSend_time(String send_time) {
            this.send_time = send_time;
        }

        public String getRules() {
            return rules;
        }

        public void setRules(String rules) {
            this.rules = rules;
        }

        public String getShow_img() {
            return show_img;
        }

        public void setShow_img(String show_img) {
            this.show_img = show_img;
        }

        public int getOrder_num() {
            return order_num;
        }

        public void setOrder_num(int order_num) {
            this.order_num = order_num;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public void setOrder_amount(String order_amount) {
            this.order_amount = order_amount;
        }

        public List<TaskPrize> getJob_prize() {
            return job_prize;
        }

        public void setJob_prize(List<TaskPrize> job_prize) {
            this.job_prize = job_prize;
        }

        public UserJob getUser_job() {
            return user_job;
        }

        public void setUser_job(UserJob user_job) {
            this.user_job = user_job;
        }

        public List<TaskOrder> getJob_order() {
            return job_order;
        }

        /**
         * Stores the given list as is, so later changes to that list show through this object.
         */
        public void setJob_order(List<TaskOrder> job_order) {
            this.job_order = job_order;
        }
    }

    public List<TaskTopicData> getData() {
        return data;
    }

    public void setData(List<TaskTopicData> data) {
        this.data = data;
    }
}
