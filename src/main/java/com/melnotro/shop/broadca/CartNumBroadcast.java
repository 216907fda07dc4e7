/*
 * Forwards each received broadcast's context and intent to a SetNum callback, which must be set
 * through setSetNum before any broadcast arrives.
 */
package com.melnotro.shop.broadca;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CartNumBroadcast extends BroadcastReceiver {
    SetNum setNum;

    public void setSetNum(SetNum setNum) {
        this.setNum = setNum;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // With no callback set, this call throws a NullPointerException.
        setNum.setNum(context,intent);

    }

    public interface SetNum{
        void setNum(Context context, Intent intent);
    }
}
