/*
 * Adds a data list of CateListBean to BaseCallbackBean; setData stores the caller's list
 * reference, so later edits to that list show through getData.
 */
package com.fenbevan.entity.home;

import com.fenbevan.entity.home.base.BaseCallbackBean;
import com.fenbevan.entity.home.order.CateListBean;

import java.util.List;

public class GoodsTaPriceEntity extends BaseCallbackBean {

    private List<CateListBean>data;

    public List<CateListBean> getData() {
        return data;
    }

    public void setData(List<CateListBean> data) {
        this.data = data;
    }
}
