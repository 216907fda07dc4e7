/*
 * Holds a list of raffle goods entries under a BaseCallbackBean subclass. Each entry is a flat set
 * of String fields with a getter and setter per field. No method does more than read or write its
 * own field, so nothing here checks, parses or orders the values.
 */
package com.fenbevan.entity.home.user;

import com.fenbevan.entity.home.base.BaseCallbackBean;

import java.util.List;

public class RaffleGoodsEntity extends BaseCallbackBean {

    /**
     * Null until setData is called. setData stores the given list itself, so later changes to the
     * caller's list show through getData.
     */
    private List<RaffleGoodsData> data;

    /**
     * Every field here is a String with no format enforced, including the times. A caller that
     * compares start_time with end_time, or sorts by created_at, must parse the values itself.
     */
    public static class RaffleGoodsData {

        private String original_img;
        private String raffle_desc;
        private String created_at;
        private String start_time;
        private String end_time;
        private String miaoshu;
        private String status_msg;
        /**
         * status and status_msg are set independently, and nothing here keeps the two consistent
         * with each other.
         */
        private String status;

        public String getOriginal_img() {
            return original_img;
        }

        public void setOriginal_img(String original_img) {
            this.original_img = original_img;
        }

        public String getRaffle_desc() {
            return raffle_desc;
        }

        public void setRaffle_desc(String raffle_desc) {
            this.raffle_desc = raffle_desc;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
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

        public String getMiaoshu() {
            return miaoshu;
        }

        public void setMiaoshu(String miaoshu) {
            this.miaoshu = miaoshu;
        }

        public String getStatus_msg() {
            return status_msg;
        }

        public void setStatus_msg(String status_msg) {
            this.status_msg = status_msg;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    public List<RaffleGoodsData> getData() {
        return data;
    }

    public void setData(List<RaffleGoodsData> data) {
        this.data = data;
    }
}
