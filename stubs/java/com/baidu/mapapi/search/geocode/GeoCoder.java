// Stand-in for com.baidu.mapapi.search.geocode.GeoCoder (Baidu search SDK): reverse geocoding answers the
// address of the nearest place in the stand-in's data file, on the main thread.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.Stations;

public class GeoCoder {
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /** Releases the coder: no result is delivered after this. */
    public void destroy() {
        listener = null;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        PoiInfo nearest = null;
        for (PoiInfo poi : Stations.all()) {
            if (nearest == null || Stations.distance(option.location, poi.location)
                    < Stations.distance(option.location, nearest.location)) {
                nearest = poi;
            }
        }
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult(nearest.address);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }
}
