// Stand-in for Umeng push's message (com.umeng.umsdk:push, UMessage), read from its JSON body.
package com.umeng.message.entity;

import java.util.Map;

public class UMessage {

    /** The custom key-value pairs sent with the push. */
    public Map<String, String> extra;
}
