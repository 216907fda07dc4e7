/*
 * Holds code and msg like BaseCallbackBean without extending it, plus an untyped data object.
 */
package com.fenbevan.entity.home.base;

public class BaseErrorCallbackBean {
    public String code;
    public String msg;
    public Object data;
}
