/*
 * Overrides only the app id getter so that the appid key fills it, while every other field comes
 * from NewWeixinPayBean.
 */
package com.fenbevan.entity.home.order;

/**
 * WeChat app-pay parameters in the older form, whose app id key is spelled "appid".
 */
public class PayInfoOldBean extends NewWeixinPayBean {
    private String appid;

    @Override
    public String getAppid() {
        return appid;
    }
}
