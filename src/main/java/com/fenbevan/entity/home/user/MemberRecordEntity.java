/*
 * Holds a list of records, each with created_at, order_sn and amount strings, as its data
 * property.
 */
package com.fenbevan.entity.home.user;

import com.fenbevan.entity.home.base.BaseCallbackBean;

import java.util.List;

public class MemberRecordEntity extends BaseCallbackBean {

    /**
     * Null until set. The getter hands out the stored list object, so callers that sort or filter
     * it in place change this entity.
     */
    private List<RecordData> data;

    public static class RecordData {

        private String created_at;
        private String order_sn;
        /**
         * Text here, unlike the double amount in MemberEntity's UserPackage, so arithmetic needs
         * an explicit parse by the caller.
         */
        private String amount;

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }

    public List<RecordData> getData() {
        return data;
    }

    public void setData(List<RecordData> data) {
        this.data = data;
    }
}
