/*
 * Wraps a list of task entries, each holding a list of RunJobInfo progress records. The getters
 * only pass stored values through, so any ratio or remaining gap has to be worked out by the
 * caller from the paired fields.
 */
package com.fenbevan.entity.home.shop;

import com.fenbevan.entity.home.base.BaseCallbackBean;

import java.util.List;

/**
 * The user's running purchase tasks shown in the cart.
 */
public class CartTaskEntity extends BaseCallbackBean {
    private List<CartTaskData> data;

    public List<CartTaskData> getData() {
        return data;
    }

    public static class CartTaskData {
        private List<RunJobInfo> run_job_info;

        public List<RunJobInfo> getRun_job_info() {
            return run_job_info;
        }

        /**
         * Progress of one job: type 1 counts orders, type 2 sums amounts.
         */
        public static class RunJobInfo {
            private int type;
            /**
             * Paired with buy_order_num for a type 1 job, while the two amount fields pair the
             * same way for type 2; all four are text.
             */
            private String order_num;
            private String buy_order_num;
            private String order_amount;
            private String buy_order_amount;

            public int getType() {
                return type;
            }

            public String getOrder_num() {
                return order_num;
            }

            public String getBuy_order_num() {
                return buy_order_num;
            }

            public String getOrder_amount() {
                return order_amount;
            }

            public String getBuy_order_amount() {
                return buy_order_amount;
            }
        }
    }
}
