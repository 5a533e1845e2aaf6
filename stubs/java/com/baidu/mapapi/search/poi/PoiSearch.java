// Stand-in for com.baidu.mapapi.search.poi.PoiSearch (Baidu search SDK): nearby search over the stand-in's
// data file (name contains the keyword, distance <= radius, nearest first); answers on the main thread.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.Stations;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /** Releases the search: no result is delivered after this. */
    public void destroy() {
        listener = null;
    }

    /**
     * Unlike the SDK, which sends the query to Baidu's online service, this only scans the local
     * Stations list for names containing the keyword within the radius, and always returns true.
     */
    public boolean searchNearby(final PoiNearbySearchOption option) {
        List<PoiInfo> found = new ArrayList<>();
        for (PoiInfo poi : Stations.all()) {
            if (poi.name.contains(option.keyword) && Stations.distance(option.location, poi.location) <= option.radius) {
                found.add(poi);
            }
        }
        Collections.sort(found, new Comparator<PoiInfo>() {
            @Override
            public int compare(PoiInfo a, PoiInfo b) {
                return Double.compare(Stations.distance(option.location, a.location),
                        Stations.distance(option.location, b.location));
            }
        });
        final PoiResult result = new PoiResult(found);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
        return true;
    }
}
