/*
 * Response with inherited code and msg; its data field is private and has no accessor.
 */
package com.fenbevan.entity.home.order;

import com.fenbevan.entity.home.base.BaseCallbackBean;

public class GetCouponsEntity extends BaseCallbackBean {

    private static class GetCouponsBean {
    }

    private GetCouponsBean data;

}
