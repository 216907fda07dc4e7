// Stand-in for Baidu map's camera change (com.baidu.lbsyun:BaiduMapSDK).
package com.baidu.mapapi.map;

public final class MapStatusUpdate {

    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
