/*
 * Receives WeChat's callback intents, lets the SDK parse them, and turns each reply into a
 * one-shot activity result for the screen that registered itself in a static field. Requests from
 * WeChat, and intents the SDK does not handle, simply close the activity. The registration is read
 * and cleared through takePayingScreen, which a subclass overrides to read its own static field.
 * Because of that, each registered screen gets at most one reply, and the entry always closes
 * after handling a reply.
 */
package com.melnotro.shop.wxapi;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat SDK entry for replies to requests other than direct app payment (mini-program and CPCN
 * payments). The paying screen puts itself in activity before it sends the request; the reply is
 * handed on to that screen as an activity result with request code 201, where the screen asks
 * the server for the payment's status. The screen is dropped once served.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /** Request code under which the paying screens' onActivityResult query the payment status. */
    private static final int PAY_STATUS_REQUEST = 201;

    /**
     * Set by the paying screen before it sends its request, and cleared when a reply takes it.
     * Being static, it outlives this activity and serves whichever instance WeChat starts next.
     */
    public static Activity activity;

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No app id is given because this api is used here just to parse incoming intents.
        api = WXAPIFactory.createWXAPI(this, null);
        // handleIntent returns false when the intent is not one the SDK can dispatch. The activity
        // then closes rather than staying open with nothing to show.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the intent now being handled.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests from WeChat are not served; the entry just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        Activity screen = takePayingScreen();
        if (screen != null && !screen.isFinishing()) {
            // The pending result is one-shot, so it fires once. Its intent carries no data; the
            // result code is what tells the screen how the reply went.
            PendingIntent result = screen.createPendingResult(PAY_STATUS_REQUEST, new Intent(),
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            try {
                // ERR_OK becomes RESULT_OK. A cancel, a failure or any other code becomes
                // RESULT_CANCELED.
                result.send(resp.errCode == BaseResp.ErrCode.ERR_OK ? RESULT_OK : RESULT_CANCELED);
            } catch (PendingIntent.CanceledException e) {
                e.printStackTrace();
            }
        }
        // Closes whether or not a screen was waiting and whether or not sending worked.
        finish();
    }

    /** The screen waiting for this entry's reply, which is then no longer kept. */
    protected Activity takePayingScreen() {
        Activity screen = activity;
        activity = null;
        return screen;
    }
}
