/*
 * Holds one user record under data, in a BaseCallbackBean subclass: ids, a session id, names, a
 * mobile, a password and head_pic, all Strings. Each accessor only reads or writes its own field.
 * A value that is missing therefore stays null, and nothing here trims, checks or changes it.
 */
package com.fenbevan.entity.home.user;

import com.fenbevan.entity.home.base.BaseCallbackBean;

public class UserInfoEntity extends BaseCallbackBean {

    private DataBean data;

    public static class DataBean {

        private String user_id;
        /**
         * user_id and sessionid are separate fields, and no link between them is enforced. A
         * caller that needs both must read both and handle either one being null.
         */
        private String sessionid;
        private String user_name;
        /**
         * user_name and nickname are distinct fields; either may be null while the other is set.
         */
        private String nickname;
        private String mobile;
        private String password;
        private String head_pic;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getSessionid() {
            return sessionid;
        }

        public void setSessionid(String sessionid) {
            this.sessionid = sessionid;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getHead_pic() {
            return head_pic;
        }

        public void setHead_pic(String head_pic) {
            this.head_pic = head_pic;
        }
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
