// Stand-in for Baidu search's POI search (com.baidu.lbsyun:BaiduMapSDK).
// There is no place database: every search finds nothing (RESULT_NOT_FOUND, no POI list),
// reported on the main looper.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiSearch {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /**
     * Only city search exists here; Baidu's PoiSearch also offers nearby, bound and detail
     * searches.
     */
    public boolean searchInCity(PoiCitySearchOption option) {
        if (listener == null || option == null) {
            return false;
        }
        Log.i("PoiSearch", "no place data for \"" + option.keyword + "\" in " + option.city);
        final PoiResult result = new PoiResult();
        result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        handler.post(() -> {
            if (listener != null) {
                listener.onGetPoiResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
