/*
 * Lists the red packets offered for an order, each with its ids, name, amount, usage condition and
 * message, validity window and status as strings. Each also has a selection flag the screen keeps
 * locally. Nothing here limits selection to one packet, which is left to whoever sets the flags.
 */
package com.fenbevan.entity.home.order;

import com.fenbevan.entity.home.base.BaseCallbackBean;

import java.util.List;

/**
 * Red packets the user can apply to an order. status "1" means usable.
 */
public class RedpacListEntity extends BaseCallbackBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Two ids are carried, id and redBag_id, and this class does not say which one a later
         * request needs.
         */
        private String id;
        private String redBag_id;
        private String name;
        private String money;
        private String condition;
        private String use_type_msg;
        /**
         * The times are text exactly as sent, and nothing here parses or compares them.
         */
        private String start_time;
        private String end_time;
        /**
         * This is a string, so "1" must be compared as text, and null or any other value is not
         * "1".
         */
        private String status;
        /**
         * Local selection state, not sent by the server.
         */
        private boolean selected;

        public String getId() {
            return id;
        }

        public String getRedBag_id() {
            return redBag_id;
        }

        public String getName() {
            return name;
        }

        public String getMoney() {
            return money;
        }

        public String getCondition() {
            return condition;
        }

        public String getUse_type_msg() {
            return use_type_msg;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getStatus() {
            return status;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
