/*
 * Carries a list of AddressEntity records one level down, under data.list, so callers go through
 * getData().getList(). Either step returns null until it has been set.
 */
package com.fenbevan.entity.home.user;

import com.fenbevan.entity.home.base.BaseCallbackBean;
import com.fenbevan.entity.home.order.AddressEntity;

import java.util.List;

public class UserAddressEntity extends BaseCallbackBean {

    private DataBean data;

    public static class DataBean {

        private List<AddressEntity> list;

        public List<AddressEntity> getList() {
            return list;
        }

        public void setList(List<AddressEntity> list) {
            this.list = list;
        }
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
