// Stand-in for Sobot customer-service chat (com.sobot.chat, ZCSobotApi).
// There is no chat service here: opening the chat and the settings are only logged.
package com.sobot.chat;

import android.content.Context;
import android.util.Log;

import com.sobot.chat.api.enumtype.SobotChatTitleDisplayMode;
import com.sobot.chat.api.model.Information;

public class ZCSobotApi {

    private static final String TAG = "ZCSobotApi";

    public static void openZCChat(Context context, Information information) {
        Log.i(TAG, "customer-service chat not available; not opened for " + information);
    }

    public static void outCurrentUserZCLibInfo(Context context) {
        Log.i(TAG, "chat user signed out");
    }

    public static void setChatTitleDisplayMode(Context context, SobotChatTitleDisplayMode mode, String content, boolean isShowAvatar) {
        Log.i(TAG, "title mode " + mode);
    }

    public static void setNotificationFlag(Context context, boolean flag, int smallIcon, int largeIcon) {
        Log.i(TAG, "notifications " + flag);
    }
}
