/*
 * Carries a location as a nested DataBean holding province, city and district, each as a region id
 * paired with a display name. The outer class only stores and returns that bean. Nothing ties an
 * id to its name, so the two may disagree or be null.
 */
package com.fenbevan.entity.home.user;

import com.fenbevan.entity.home.base.BaseCallbackBean;

public class LocationEntity extends BaseCallbackBean{

    /**
     * Null until setData runs, and getData returns it unchanged, so callers check it before
     * reading any region.
     */
    private DataBean data;

    public static class DataBean {

        /**
         * Region ids are kept as String rather than numbers, so they are passed on as-is and
         * compared as text.
         */
        private String province_region_id;
        private String province_name;
        private String city_region_id;
        private String city_name;
        private String district_region_id;
        private String district_name;

        public String getProvince_region_id() {
            return province_region_id;
        }

        public void setProvince_region_id(String province_region_id) {
            this.province_region_id = province_region_id;
        }

        public String getProvince_name() {
            return province_name;
        }

        public void setProvince_name(String province_name) {
            this.province_name = province_name;
        }

        public String getCity_region_id() {
            return city_region_id;
        }

        public void setCity_region_id(String city_region_id) {
            this.city_region_id = city_region_id;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public String getDistrict_region_id() {
            return district_region_id;
        }

        public void setDistrict_region_id(String district_region_id) {
            this.district_region_id = district_region_id;
        }

        public String getDistrict_name() {
            return district_name;
        }

        public void setDistrict_name(String district_name) {
            this.district_name = district_name;
        }
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
