/*
 * Holds a list of type and notice_count int pairs as its data property.
 */
package com.fenbevan.entity.home.user;

import com.fenbevan.entity.home.base.BaseCallbackBean;

import java.util.List;

public class NoticeEntity extends BaseCallbackBean {

    private List<NoticeData> data;

    public static class NoticeData {

        /**
         * Both ints read 0 when unset, so a row with no count looks like a row with a count of 0;
         * duplicates of the same type are not merged here.
         */
        private int type;
        private int notice_count;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getNotice_count() {
            return notice_count;
        }

        public void setNotice_count(int notice_count) {
            this.notice_count = notice_count;
        }
    }

    public List<NoticeData> getData() {
        return data;
    }

    public void setData(List<NoticeData> data) {
        this.data = data;
    }
}
