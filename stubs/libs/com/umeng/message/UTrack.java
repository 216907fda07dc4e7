// Stand-in for Umeng push's UTrack (com.umeng.umsdk:push): only its callback type.
package com.umeng.message;

public class UTrack {

    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
