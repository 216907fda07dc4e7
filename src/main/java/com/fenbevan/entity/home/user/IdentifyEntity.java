/*
 * Groups data into two halves. part_one holds option lists, a treaty link holder and a salesman
 * code, while part_two holds shop details: the img_ strings, names, region parts, area, consignee
 * and phone numbers. Each level is a static nested class reached only through getters, so reading
 * the city means getData().getPart_two().getCity(), and each hop may be null. No method fills,
 * validates or cross-checks the fields; for instance, shop_area is not required to appear in
 * shop_area_list.
 */
package com.fenbevan.entity.home.user;

import com.fenbevan.entity.home.base.BaseCallbackBean;

import java.util.List;

public class IdentifyEntity extends BaseCallbackBean {

    /**
     * Null until setData runs, so every chain starting at getData() needs a null check.
     */
    private DataBean data;

    public static class DataBean {

        /**
         * Either half may be null independently; a DataBean with only part_two set is valid as far
         * as this class is concerned.
         */
        private PartOneBean part_one;
        private PartTwoBean part_two;

        public static class PartOneBean {

            /**
             * Holds a list of CommonParamEntity options rather than a scalar. The getter returns
             * the stored list object itself, so adding or removing items through it changes this
             * entity.
             */
            private List<CommonParamEntity> store_id;
            /**
             * Plain strings, unlike the keyed entries in store_id, so there is no numeric key or
             * selected flag to track a choice here.
             */
            private List<String> shop_type_list;
            private TreatyBean treaty;
            private String salesman_code;

            /**
             * Wraps a single url string, so treaty can be null as a whole or present with a null
             * url; callers must check both levels.
             */
            public static class TreatyBean {

                private String url;

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }

            public List<CommonParamEntity> getStore_id() {
                return store_id;
            }

            public void setStore_id(List<CommonParamEntity> store_id) {
                this.store_id = store_id;
            }

            public List<String> getShop_type_list() {
                return shop_type_list;
            }

            public void setShop_type_list(List<String> shop_type_list) {
                this.shop_type_list = shop_type_list;
            }

            public TreatyBean getTreaty() {
                return treaty;
            }

            public void setTreaty(TreatyBean treaty) {
                this.treaty = treaty;
            }

            public String getSalesman_code() {
                return salesman_code;
            }

            public void setSalesman_code(String salesman_code) {
                this.salesman_code = salesman_code;
            }
        }

        public static class PartTwoBean {

            /**
             * Candidate area strings, while shop_area below holds one value; nothing enforces that
             * the value is a member of this list.
             */
            private List<String> shop_area_list;
            /**
             * The _exp strings sit beside img_shop_head and img_shop_cert as separate fields, so
             * setting one pair never touches the other.
             */
            private String img_shop_head_exp;
            private String img_shop_cert_exp;
            private String img_shop_head;
            private String img_shop_cert;
            private String shop_name;
            /**
             * region, province, city and district are four independent strings, and none is
             * derived from the others, so keeping them consistent is up to whoever sets them.
             */
            private String region;
            private String province;
            private String city;
            private String district;
            private String address;
            private String shop_area;
            private String consignee;
            private String mobile;
            /**
             * Stored as text, so leading zeros or separators survive unchanged. No format check is
             * made here, and it may be null even when mobile is set.
             */
            private String mobile_spare;

            public List<String> getShop_area_list() {
                return shop_area_list;
            }

            public void setShop_area_list(List<String> shop_area_list) {
                this.shop_area_list = shop_area_list;
            }

            public String getImg_shop_head_exp() {
                return img_shop_head_exp;
            }

            public void setImg_shop_head_exp(String img_shop_head_exp) {
                this.img_shop_head_exp = img_shop_head_exp;
            }

            public String getImg_shop_cert_exp() {
                return img_shop_cert_exp;
            }

            public void setImg_shop_cert_exp(String img_shop_cert_exp) {
                this.img_shop_cert_exp = img_shop_cert_exp;
            }

            public String getImg_shop_head() {
                return img_shop_head;
            }

            public void setImg_shop_head(String img_shop_head) {
                this.img_shop_head = img_shop_head;
            }

            public String getImg_shop_cert() {
                return img_shop_cert;
            }

            public void setImg_shop_cert(String img_shop_cert) {
                this.img_shop_cert = img_shop_cert;
            }

            public String getShop_name() {
                return shop_name;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }

            public String getRegion() {
                return region;
            }

            public void setRegion(String region) {
                this.region = region;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getDistrict() {
                return district;
            }

            public void setDistrict(String district) {
                this.district = district;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getShop_area() {
                return shop_area;
            }

            public void setShop_area(String shop_area) {
                this.shop_area = shop_area;
            }

            public String getConsignee() {
                return consignee;
            }

            public void setConsignee(String consignee) {
                this.consignee = consignee;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getMobile_spare() {
                return mobile_spare;
            }

            public void setMobile_spare(String mobile_spare) {
                this.mobile_spare = mobile_spare;
            }
        }

        public PartOneBean getPart_one() {
            return part_one;
        }

        public void setPart_one(PartOneBean part_one) {
            this.part_one = part_one;
        }

        public PartTwoBean getPart_two() {
            return part_two;
        }

        public void setPart_two(PartTwoBean part_two) {
            this.part_two = part_two;
        }
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}
