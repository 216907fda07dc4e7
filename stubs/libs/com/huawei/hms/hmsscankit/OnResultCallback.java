// Stand-in for Huawei scan kit's result callback (com.huawei.hms:scan).
package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

public interface OnResultCallback {

    void onResult(HmsScan[] result);
}
