/*
 * Holds one delivery address as read-only strings: the contact name and mobile, the address with
 * its extra description, a default flag, and the region as both ids and display names. Because the
 * whole object is serialized to move between screens, every field type must stay serializable.
 */
package com.fenbevan.entity.home.order;

import java.io.Serializable;

/**
 * One delivery address. Passed between screens as a Serializable extra. is_default is "1" for the
 * default address; province, city and district are region ids.
 */
public class AddressEntity implements Serializable {
    private String address_id;
    private String consignee;
    private String mobile;
    private String address;
    private String desc;
    /**
     * This is a string flag, so "1" marks the default address and any other value, null included,
     * does not.
     */
    private String is_default;
    /**
     * Ids and names arrive separately: the three *_name fields are what gets displayed, while
     * these ids identify the region.
     */
    private String province;
    private String city;
    private String district;
    private String province_name;
    private String city_name;
    private String district_name;

    public String getAddress_id() {
        return address_id;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public String getDesc() {
        return desc;
    }

    public String getIs_default() {
        return is_default;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getProvince_name() {
        return province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getDistrict_name() {
        return district_name;
    }
}
