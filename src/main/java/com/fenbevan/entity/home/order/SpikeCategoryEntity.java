/*
 * Wraps a response whose data payload is a list of CateListBean entries; CateListBean is not
 * imported, so Java resolves it from this same package.
 */
package com.fenbevan.entity.home.order;

import com.fenbevan.entity.home.base.BaseCallbackBean;

import java.util.List;

public class SpikeCategoryEntity extends BaseCallbackBean {

    private List<CateListBean> data;

    public List<CateListBean> getData() {
        return data;
    }

    public void setData(List<CateListBean> data) {
        this.data = data;
    }

}
