// Stand-in for Sobot's chat start parameters (com.sobot.chat): the customer and the service mode.
package com.sobot.chat.api.model;

/**
 * Fields can be set but not read back; Sobot's Information also offers getters and many more
 * settings.
 */
public class Information {

    private String app_key;
    private String partnerid;
    private String user_nick;
    private String user_name;
    private String user_tels;
    private String user_emails;
    private String face;
    private String qq;
    private String remark;
    private int service_mode;

    public void setApp_key(String app_key) {
        this.app_key = app_key;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public void setUser_nick(String user_nick) {
        this.user_nick = user_nick;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_tels(String user_tels) {
        this.user_tels = user_tels;
    }

    public void setUser_emails(String user_emails) {
        this.user_emails = user_emails;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setService_mode(int service_mode) {
        this.service_mode = service_mode;
    }

    @Override
    public String toString() {
        return "Information{partnerid=" + partnerid + ", service_mode=" + service_mode + "}";
    }
}
