// Stand-in for Baidu location's listener (com.baidu.lbsyun:BaiduLBS_Android).
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
