// Stand-in for Baidu search's geocode result (com.baidu.lbsyun:BaiduMapSDK).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
