/*
 * Response carrying the inherited code and msg plus a single string data value.
 */
package com.fenbevan.entity.home.global;

import com.fenbevan.entity.home.base.BaseCallbackBean;

public class UploadDataEntity extends BaseCallbackBean {
    private String data;

    public String getData() {
        return data;
    }
}
