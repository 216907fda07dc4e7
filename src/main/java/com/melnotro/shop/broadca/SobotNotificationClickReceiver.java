/*
 * Handles the notification-click broadcast by opening the customer-service chat for a logged-in
 * user. Broadcasts with any other action are ignored, and a logged-out user is sent to login
 * instead. Otherwise it builds an Information record from the app key, the stored user id and,
 * when present, the cached user profile JSON. It then sets the service mode, the title mode and
 * the notification icons before opening the chat.
 */
package com.melnotro.shop.broadca;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.fenbevan.entity.home.user.UserInfoEntity;
import com.melnotro.shop.R;
import com.melnotro.shop.utils.AllUtils;
import com.melnotro.shop.utils.GsonUtil;
import com.sobot.chat.ZCSobotApi;
import com.sobot.chat.api.enumtype.SobotChatTitleDisplayMode;
import com.sobot.chat.api.model.Information;
import com.sobot.chat.utils.LogUtils;

/**
 * 消息类广播接收者，用于监听点击通知栏后的广播
 *
 */
public class SobotNotificationClickReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The constant comes first in the equals call, so a null action falls through and nothing
        // happens.
        if ("sobot_notification_click".equals(intent.getAction())) {
            LogUtils.i("点击了通知发出的广播........................");
            Log.i("sobot_chat", "点击了通知发出的广播");
            // A missing login_status key reads as false, so an unknown state also goes to login
            // with code -1001 and stops here.
            if (!SPUtils.getInstance().getBoolean("login_status")) {
                AllUtils.toLogin(context, "-1001");
                return;
            }
            Information info = new Information();

            info.setApp_key(context.getResources().getString(R.string.sobot_appkey));
            info.setPartnerid(SPUtils.getInstance().getString("userid"));
            // Profile fields are copied only when cached user JSON exists; otherwise the chat
            // opens with just the app key and partner id.
            if (!TextUtils.isEmpty(SPUtils.getInstance().getString("userinfo"))) {
                UserInfoEntity userInfoBean = GsonUtil.stringToBean(SPUtils.getInstance().getString("userinfo"), UserInfoEntity.class);
                // Concatenating with an empty string turns a null nickname into the text "null"
                // rather than passing null; the head picture below works the same way.
                info.setUser_nick("" + userInfoBean.getData().getNickname());
                info.setUser_name(userInfoBean.getData().getUser_name());
                info.setUser_tels(userInfoBean.getData().getMobile());
                info.setUser_emails("");
                info.setFace("" + userInfoBean.getData().getHead_pic());
                info.setQq("");
                info.setRemark("");
            }

            //服务模式
            info.setService_mode(2);
            //设置聊天窗口标题的模式，
            ZCSobotApi.setChatTitleDisplayMode(context, SobotChatTitleDisplayMode.ShowCompanyName, "", true);
            //设置开启消息推送，后两个参数为通知图标
            ZCSobotApi.setNotificationFlag(context, true, R.mipmap.ic_launcher_round, R.mipmap.ic_launcher_round);
            //打开客户的咨询窗口
            ZCSobotApi.openZCChat(context, info);
        }
    }
}
