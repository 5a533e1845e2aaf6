// Stand-in for com.baidu.mapapi.map.Marker (Baidu map SDK): a point on the map, made by BaiduMap.addMarker.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Marker {
    private final LatLng position;

    Marker(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }
}
