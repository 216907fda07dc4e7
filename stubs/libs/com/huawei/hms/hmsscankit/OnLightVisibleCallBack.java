// Stand-in for Huawei scan kit's torch-hint callback (com.huawei.hms:scan).
package com.huawei.hms.hmsscankit;

public interface OnLightVisibleCallBack {

    void onVisibleChanged(boolean visible);
}
