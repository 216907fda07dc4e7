// Stand-in for Sobot's chat-title mode (com.sobot.chat).
package com.sobot.chat.api.enumtype;

public enum SobotChatTitleDisplayMode {
    ShowCompanyName
}
