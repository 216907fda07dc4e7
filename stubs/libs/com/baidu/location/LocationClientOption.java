// Stand-in for Baidu location's request settings (com.baidu.lbsyun:BaiduLBS_Android).
package com.baidu.location;

public class LocationClientOption {

    /** Milliseconds between fixes; below 1000 only one fix is delivered. */
    int scanSpan;

    /**
     * Ignored here; the real option turns GPS use on or off.
     */
    public void setOpenGps(boolean openGps) {
    }

    public void setCoorType(String coorType) {
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }
}
