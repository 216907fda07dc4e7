// Stand-in for Huawei scan kit's camera view (com.huawei.hms:scan): an empty view, no camera.
// A code is handed in as the camera would read it: deliverScanResult(text) gives the resumed
// RemoteView's result callback one HmsScan with that text.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;

public class RemoteView extends FrameLayout {

    private static RemoteView resumed;

    private OnResultCallback resultCallback;
    private boolean lightOn;

    private RemoteView(Activity activity) {
        super(activity);
    }

    /**
     * For tests and hosts without a camera: hands the text to the resumed scanner as a decoded
     * code. Returns false when no scanner is resumed or none listens for results.
     */
    public static boolean deliverScanResult(String text) {
        RemoteView view = resumed;
        if (view == null || view.resultCallback == null) {
            return false;
        }
        view.resultCallback.onResult(new HmsScan[]{new HmsScan(text)});
        return true;
    }

    public void setOnResultCallback(OnResultCallback callback) {
        resultCallback = callback;
    }

    /** The torch hint shows in the dark; with no camera it is never dark, so this is not called. */
    public void setOnLightVisibleCallback(OnLightVisibleCallBack callback) {
    }

    public boolean getLightStatus() {
        return lightOn;
    }

    /**
     * Only flips the flag; in the scan kit this turns the camera torch on or off.
     */
    public void switchLight() {
        lightOn = !lightOn;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
        resumed = this;
    }

    public void onPause() {
        if (resumed == this) {
            resumed = null;
        }
    }

    public void onStop() {
    }

    public void onDestroy() {
        onPause();
        resultCallback = null;
    }

    public static class Builder {

        private Activity activity;

        public Builder setContext(Activity activity) {
            this.activity = activity;
            return this;
        }

        /**
         * Ignored here, as is setFormat; the kit limits scanning to this box.
         */
        public Builder setBoundingBox(Rect boundingBox) {
            return this;
        }

        public Builder setFormat(int format, int... otherFormats) {
            return this;
        }

        public RemoteView build() {
            return new RemoteView(activity);
        }
    }
}
