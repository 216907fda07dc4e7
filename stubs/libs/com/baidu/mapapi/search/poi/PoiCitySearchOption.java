// Stand-in for Baidu search's in-city POI request (com.baidu.lbsyun:BaiduMapSDK).
package com.baidu.mapapi.search.poi;

public class PoiCitySearchOption {

    String city;
    String keyword;

    public PoiCitySearchOption city(String city) {
        this.city = city;
        return this;
    }

    public PoiCitySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    /**
     * Ignored here; the SDK uses it to request that page of results.
     */
    public PoiCitySearchOption pageNum(int pageNum) {
        return this;
    }
}
