// Stand-in for Sophix's patch status listener (com.aliyun.ams:alicloud-android-hotfix).
package com.taobao.sophix.listener;

public interface PatchLoadStatusListener {

    void onLoad(int mode, int code, String info, int handlePatchVersion);
}
