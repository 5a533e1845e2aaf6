// Stand-in for com.baidu.mapapi.overlayutil.PoiOverlay (source shipped with Baidu's map demos): one marker
// per POI of a search result, taken off again by removeFromMap().
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiResult;

import java.util.ArrayList;
import java.util.List;

public class PoiOverlay {
    private final BaiduMap baiduMap;
    private PoiResult result;
    private final List<Marker> markers = new ArrayList<>();

    public PoiOverlay(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    public void setData(PoiResult result) {
        this.result = result;
    }

    public void addToMap() {
        for (PoiInfo poi : result.getAllPoi()) {
            markers.add(baiduMap.addMarker(poi.location, poi.name));
        }
    }

    public void removeFromMap() {
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
    }
}
