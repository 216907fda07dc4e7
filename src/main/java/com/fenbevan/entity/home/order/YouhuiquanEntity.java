/*
 * Carries a coupon listing response in which DataBean groups type filters as TypeBean entries,
 * status options as CommonParamEntity entries and the CouponBean list itself. TypeBean is nested
 * in the outer class rather than in DataBean, so it is named YouhuiquanEntity.TypeBean. None of
 * the classes has a setter, so the payload is filled from outside by reflection.
 */
package com.fenbevan.entity.home.order;

import com.fenbevan.entity.home.base.BaseCallbackBean;
import com.fenbevan.entity.home.global.CouponBean;
import com.fenbevan.entity.home.user.CommonParamEntity;

import java.util.List;

public class YouhuiquanEntity extends BaseCallbackBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }



    public static class DataBean {
        private List<TypeBean> type;
        private List<CommonParamEntity> status;
        private List<CouponBean> list;

        public List<TypeBean> getType() {
            return type;
        }

        public List<CommonParamEntity> getStatus() {
            return status;
        }

        public List<CouponBean> getList() {
            return list;
        }
    }
    /**
     * type and check are primitive ints, so an entry with no value for either reads as 0, the same
     * as an explicit zero.
     */
    public  static class TypeBean{
        private int type;
        private int check;
        private String name;
        private String title;

        public int getType() {
            return type;
        }

        public int getCheck() {
            return check;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }
    }
}
