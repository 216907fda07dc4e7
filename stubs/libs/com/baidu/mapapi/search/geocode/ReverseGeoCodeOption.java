// Stand-in for Baidu search's reverse-geocode request (com.baidu.lbsyun:BaiduMapSDK).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class ReverseGeoCodeOption {

    LatLng location;

    public ReverseGeoCodeOption location(LatLng location) {
        this.location = location;
        return this;
    }

    /**
     * Ignored here, as are pageSize and radius; the SDK applies them to the query.
     */
    public ReverseGeoCodeOption newVersion(int newVersion) {
        return this;
    }

    public ReverseGeoCodeOption pageSize(int pageSize) {
        return this;
    }

    public ReverseGeoCodeOption radius(int radius) {
        return this;
    }
}
