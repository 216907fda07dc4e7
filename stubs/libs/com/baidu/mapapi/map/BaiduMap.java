// Stand-in for Baidu map's map controller (com.baidu.lbsyun:BaiduMapSDK).
// Nothing is drawn. It keeps the camera state and my-location data; a camera change is reported
// to the status listener (start, change, finish) on the main looper, as after an animation.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

public class BaiduMap {

    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMapStatusChangeListener {

        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MapStatus mapStatus = new MapStatus(new LatLng(39.915, 116.404), 12f);
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;
    private OnMapStatusChangeListener statusListener;

    BaiduMap() {
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public void setMapStatus(MapStatusUpdate update) {
        final MapStatus status = update.status.over(mapStatus);
        mapStatus = status;
        final OnMapStatusChangeListener listener = statusListener;
        if (listener == null) {
            return;
        }
        // All three callbacks run together in one post with the final status, and the overload
        // that takes a reason is never called; the real map reports changes as its animation runs.
        handler.post(() -> {
            listener.onMapStatusChangeStart(status);
            listener.onMapStatusChange(status);
            listener.onMapStatusChangeFinish(status);
        });
    }

    void destroy() {
        handler.removeCallbacksAndMessages(null);
        statusListener = null;
    }
}
