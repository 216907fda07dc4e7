/*
 * Describes one brand under the data field added to BaseCallbackBean. Its DataBean holds brand_id,
 * name, icon, remark and background as strings, plus a type list of CommonParamEntity.
 */
package com.fenbevan.entity.home;

import com.fenbevan.entity.home.base.BaseCallbackBean;
import com.fenbevan.entity.home.user.CommonParamEntity;

import java.util.List;

public class BrandInfoBean extends BaseCallbackBean{
    private DataBean data;
    public DataBean getData() {
        return data;
    }

    /**
     * Exposes getters only, so outside this class its fields can be filled just by reflection, and
     * each one reads as null until then.
     */
    public static class DataBean {
        private String brand_id;

        public String getBackground() {
            return background;
        }

        public List<CommonParamEntity> getType() {
            return type;
        }

        private List<CommonParamEntity>type;
        private String name;
        private String icon;
        private String remark;
        private String background;
        public String getBrand_id() {
            return brand_id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getRemark() {
            return remark;
        }

    }
}
