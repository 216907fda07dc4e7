// Stand-in for Baidu search's reverse-geocode result (com.baidu.lbsyun:BaiduMapSDK).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

/**
 * Only POIs here; Baidu's also gives address.
 */
public class ReverseGeoCodeResult extends SearchResult {

    private List<PoiInfo> poiList;

    public List<PoiInfo> getPoiList() {
        return poiList;
    }

    void setPoiList(List<PoiInfo> poiList) {
        this.poiList = poiList;
    }
}
