/*
 * Wraps a notice count inside NoticeCountData, and the outer data field stays null until setData
 * runs.
 */
package com.fenbevan.entity.home.user;

import com.fenbevan.entity.home.base.BaseCallbackBean;

public class NoticeCountEntity extends BaseCallbackBean {

    private NoticeCountData data;

    public static class NoticeCountData {

        /**
         * Kept as a String, so callers parse it and handle null or non-numeric text themselves.
         */
        private String notice_count;

        public String getNotice_count() {
            return notice_count;
        }

        public void setNotice_count(String notice_count) {
            this.notice_count = notice_count;
        }
    }

    public NoticeCountData getData() {
        return data;
    }

    public void setData(NoticeCountData data) {
        this.data = data;
    }
}
