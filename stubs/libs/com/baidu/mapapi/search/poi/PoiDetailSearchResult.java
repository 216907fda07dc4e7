// Stand-in for Baidu search's PoiDetailSearchResult (com.baidu.lbsyun:BaiduMapSDK).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailSearchResult extends SearchResult {
}
