/*
 * Holds six payment parameters as strings with getters and a toString that prints all of them. The
 * class has no setters, so the values stay null unless filled from outside the class.
 */
package com.fenbevan.entity.home.order;

public class NewWeixinPayBean {
    private String appId;
    private String noncestr;
    private String sign;
    private String partnerid;
    private String prepayid;
    private String timestamp;

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    /**
     * Returns the appId field; the getter name has a lowercase i, so bean-style tools see the
     * property as appid.
     */
    public String getAppid() {
        return appId;
    }

    public String getSign() {
        return sign;
    }

    /**
     * The text starts with WeixinPayBean, not the class name, and labels the app id as appid, so
     * search output by those strings.
     */
    @Override
    public String toString() {
        return "WeixinPayBean{" +
                "appid='" + appId + '\'' +
                ", noncestr='" + noncestr + '\'' +
                ", sign='" + sign + '\'' +
                ", partnerid='" + partnerid + '\'' +
                ", prepayid='" + prepayid + '\'' +
                ", timestamp='" + timestamp + '\'' +
                '}';
    }
}
