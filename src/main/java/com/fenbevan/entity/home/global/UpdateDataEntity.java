/*
 * Response pairing the inherited code and msg with an UpdateAppEntity payload in data.
 */
package com.fenbevan.entity.home.global;

import com.fenbevan.entity.home.base.BaseCallbackBean;

public class UpdateDataEntity extends BaseCallbackBean {
    private UpdateAppEntity data;

    public UpdateAppEntity getData() {
        return data;
    }
}
