/*
 * Holds notices under data: a total string plus a list of NoticeList rows, each with id, is_read,
 * type, title, time_msg and content strings and a JumpSetBean. NoticeList is a static class
 * declared beside NoticeListData rather than inside it, so it is named
 * NoticeListEntity.NoticeList.
 */
package com.fenbevan.entity.home.user;

import com.fenbevan.entity.home.base.BaseCallbackBean;
import com.fenbevan.entity.home.global.JumpSetBean;

import java.util.List;

public class NoticeListEntity extends BaseCallbackBean {

    private NoticeListData data;

    public static class NoticeListData {

        /**
         * A string, not computed from list, so it can differ from list.size(); for example, a
         * total of "25" with ten rows in list is valid here.
         */
        private String total;
        private List<NoticeList> list;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public List<NoticeList> getList() {
            return list;
        }

        public void setList(List<NoticeList> list) {
            this.list = list;
        }
    }

    public static class NoticeList {

        private String id;
        /**
         * is_read and type are strings rather than flags or ints, so checks need string
         * comparison; no values are defined in this class.
         */
        private String is_read;
        private String type;
        private String title;
        private String time_msg;
        private String content;
        /**
         * Null when no JumpSetBean is set, so callers must check before reading it.
         */
        private JumpSetBean jumpSet;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIs_read() {
            return is_read;
        }

        public void setIs_read(String is_read) {
            this.is_read = is_read;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTime_msg() {
            return time_msg;
        }

        public void setTime_msg(String time_msg) {
            this.time_msg = time_msg;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public JumpSetBean getJumpSet() {
            return jumpSet;
        }

        public void setJumpSet(JumpSetBean jumpSet) {
            this.jumpSet = jumpSet;
        }
    }

    public NoticeListData getData() {
        return data;
    }

    public void setData(NoticeListData data) {
        this.data = data;
    }
}
