/*
 * Handles a tap on a push notification. onMessage receives the clicked message's intent and opens
 * MainActivity with index 1. It then parses the intent's "body" JSON into a UMessage and, when the
 * message has extra data, passes it to AllUtils.pushToPage before finishing.
 */
package com.melnotro.shop.activity.push;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import com.melnotro.shop.MainActivity;
import com.melnotro.shop.utils.AllUtils;
import com.melnotro.shop.utils.GsonUtil;
import com.umeng.message.UmengNotifyClickActivity;
import com.umeng.message.entity.UMessage;

public class UmPushActivity extends UmengNotifyClickActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this comes ahead of
        // the superclass setup.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        Log.i("UMENG_UMPushActivity", "UmPushActivity-onCreate");

    }

    @Override
    public void onMessage(Intent intent) {
        if(intent != null){
            super.onMessage(intent);
            // MainActivity is started before the body is parsed, so a malformed body is only
            // logged and the app still opens.
            try {
                Intent intent1 = new Intent(UmPushActivity.this, MainActivity.class);
                intent1.putExtra("index", 1);
                startActivity(intent1);

                String body = intent.getStringExtra("body");
                Log.i("UMENG_UMPushActivity", "UmPushActivity-" + body);
                UMessage upMsg = GsonUtil.stringToBean(body, UMessage.class);

                if(upMsg != null && upMsg.extra != null){
                    Log.i("UMENG_UMPushActivity", "UmPushActivity-av:"+upMsg.extra.toString());
                    AllUtils.pushToPage(UmPushActivity.this, upMsg);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.i("UMENG_UMPushActivity", "Exception:" + e.toString());
            }
    }
    // finish runs even for a null intent, so this activity closes after every call.
    Log.i("UMENG_UMPushActivity", "UmPushActivity-onMessage");
        finish();
    }

}
