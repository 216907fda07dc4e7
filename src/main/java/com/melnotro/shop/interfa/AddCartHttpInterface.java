/*
 * Callers implement all three methods to receive the result of adding an item to the cart.
 */
package com.melnotro.shop.interfa;

import com.fenbevan.entity.home.base.BaseCallbackBean;

/**
 * Outcome of NeedHttpUtil.addHttpCart: the server's reply, a failure message, or the code that
 * asks for a login.
 */
public interface AddCartHttpInterface {
    void refreshView(BaseCallbackBean bean);

    void failHttp(String msg);

    void needLogin(String msg);
}
