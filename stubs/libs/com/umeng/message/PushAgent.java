// Stand-in for Umeng push (com.umeng.umsdk:push, PushAgent).
// There is no push service: no alias is ever bound, so removing one reports failure.
package com.umeng.message;

import android.content.Context;
import android.util.Log;

public class PushAgent {

    private static final PushAgent INSTANCE = new PushAgent();

    public static PushAgent getInstance(Context context) {
        return INSTANCE;
    }

    public void onAppStart() {
        Log.v("PushAgent", "app start");
    }

    public void deleteAlias(String alias, String aliasType, UTrack.ICallBack callBack) {
        if (callBack != null) {
            callBack.onMessage(false, "push service not available; alias " + aliasType + ":" + alias + " not bound");
        }
    }
}
