/*
 * Holds a response's code and message as public, directly writable string fields.
 */
package com.fenbevan.entity.home.base;

public class BaseCallbackBean {
    public String code;
    public String msg;
}
