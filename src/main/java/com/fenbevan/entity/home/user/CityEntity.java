/*
 * Wraps a plain String array as its data property on top of BaseCallbackBean.
 */
package com.fenbevan.entity.home.user;

import com.fenbevan.entity.home.base.BaseCallbackBean;

public class CityEntity extends BaseCallbackBean {

    private String[] data;

    public String[] getData() {
        return data;
    }

    public void setData(String[] data) {
        this.data = data;
    }
}
