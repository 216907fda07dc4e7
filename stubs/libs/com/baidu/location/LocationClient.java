// Stand-in for Baidu location (com.baidu.lbsyun:BaiduLBS_Android, LocationClient).
// There is no positioning device: once started it delivers a fixed example fix (People's Square,
// Shanghai, bd09ll, 30 m accuracy) on the main looper, again every scan span while started.
// As the real client does, it refuses to be made before privacy consent is declared.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {

    private static final double EXAMPLE_LATITUDE = 31.236305;
    private static final double EXAMPLE_LONGITUDE = 121.480237;

    private static boolean agreePrivacy;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            // The fix is the same whatever coordinate type the option names; the real client gives
            // coordinates in the type requested.
            BDLocation location = new BDLocation(EXAMPLE_LATITUDE, EXAMPLE_LONGITUDE, 30f, 0f);
            for (BDAbstractLocationListener listener : listeners) {
                listener.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) throws Exception {
        if (!agreePrivacy) {
            throw new Exception("LocationClient: privacy consent not declared (setAgreePrivacy)");
        }
    }

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        handler.post(deliver);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(deliver);
    }
}
