/*
 * Wraps one notice setting: NoticeConfigData holds is_receive_message as an int flag, and the
 * outer data field stays null until setData runs.
 */
package com.fenbevan.entity.home.user;

import com.fenbevan.entity.home.base.BaseCallbackBean;

public class NoticeConfigEntity extends BaseCallbackBean{

    private NoticeConfigData data;

    public static class NoticeConfigData {

        /**
         * Primitive int, so it reads 0 when never set.
         */
        private int is_receive_message;

        public int getIs_receive_message() {
            return is_receive_message;
        }

        public void setIs_receive_message(int is_receive_message) {
            this.is_receive_message = is_receive_message;
        }
    }

    public NoticeConfigData getData() {
        return data;
    }

    public void setData(NoticeConfigData data) {
        this.data = data;
    }
}
