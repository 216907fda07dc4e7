/*
 * Carries the sec-kill page for one time slot: which slot is current, the headers of all slots,
 * and the goods of that slot. current_step is a string, as is each header's step.
 */
package com.fenbevan.entity.home.order;

import com.fenbevan.entity.home.base.BaseCallbackBean;
import com.fenbevan.entity.home.shop.ShopEntity;

import java.util.List;

/**
 * Sec-kill goods of one time slot, with the slot headers.
 */
public class SpikeEntity extends BaseCallbackBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String current_step;
        /**
         * The headers keep the reply's order, and a null or empty list means there are no slot
         * headers.
         */
        private List<HeadTitle> headTitle;
        /**
         * Stays null if the reply omits the goods.
         */
        private List<ShopEntity> slist;

        public String getCurrent_step() {
            return current_step;
        }

        public List<HeadTitle> getHeadTitle() {
            return headTitle;
        }

        public List<ShopEntity> getSlist() {
            return slist;
        }

        /**
         * One time slot: step is its id, step_msg its time, status_msg its state.
         */
        public static class HeadTitle {
            private String step;
            private String step_msg;
            private String status_msg;

            public String getStep() {
                return step;
            }

            public String getStep_msg() {
                return step_msg;
            }

            public String getStatus_msg() {
                return status_msg;
            }
        }
    }
}
