/*
 * Wraps the server's answer to a payment-state query in a nested data object whose status and msg
 * are read-only strings.
 */
package com.fenbevan.entity.home;

import com.fenbevan.entity.home.base.BaseCallbackBean;

/**
 * State of a payment; status "S" means paid, otherwise msg says why not.
 */
public class TransactionStatusEntity extends BaseCallbackBean {
    /**
     * Null if the reply has no data, and then neither status nor msg can be read.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String status;
        private String msg;

        public String getStatus() {
            return status;
        }

        public String getMsg() {
            return msg;
        }
    }
}
