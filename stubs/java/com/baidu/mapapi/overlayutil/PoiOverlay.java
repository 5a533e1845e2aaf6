// Stand-in for com.baidu.mapapi.overlayutil.PoiOverlay (source shipped with Baidu's map demos): one marker
// per POI of a search result.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiResult;

public class PoiOverlay {
    private final BaiduMap baiduMap;
    private PoiResult result;

    public PoiOverlay(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    public void setData(PoiResult result) {
        this.result = result;
    }

    public void addToMap() {
        for (PoiInfo poi : result.getAllPoi()) {
            baiduMap.addMarker(poi.location, poi.name);
        }
    }
}
