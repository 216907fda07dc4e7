// Stand-in for Umeng share's platform enum (com.umeng.umsdk:share-core).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
