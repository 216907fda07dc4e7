/*
 * Logs the unread count and content carried by an incoming chat message broadcast, and changes no
 * state.
 */
package com.melnotro.shop.broadca;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sobot.chat.utils.LogUtils;

/**
 * 接收消息
 */
public class SobotMessageReceive extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // noReadCount falls back to 0 when the extra is absent, while a missing content extra is
        // logged as null.
        LogUtils.i("未读消息数:" + intent.getIntExtra("noReadCount", 0) + "   新消息内容:" + intent.getStringExtra("content"));
    }
}
