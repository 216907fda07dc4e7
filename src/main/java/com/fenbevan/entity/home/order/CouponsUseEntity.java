/*
 * Response splitting coupons into two lists, can_use and no_use, each of global CouponBean; either
 * list may be null.
 */
package com.fenbevan.entity.home.order;

import com.fenbevan.entity.home.base.BaseCallbackBean;
import com.fenbevan.entity.home.global.CouponBean;

import java.util.List;

public class CouponsUseEntity extends BaseCallbackBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CouponBean> can_use;
        private List<CouponBean> no_use;

        public List<CouponBean> getCan_use() {
            return can_use;
        }

        public List<CouponBean> getNo_use() {
            return no_use;
        }


    }
}
