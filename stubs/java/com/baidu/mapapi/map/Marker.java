// Stand-in for com.baidu.mapapi.map.Marker (Baidu map SDK): a point on the map, made by BaiduMap.addMarker and
// drawn as its label view until remove().
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class Marker {
    private final BaiduMap map;
    private final LatLng position;
    View label;

    Marker(BaiduMap map, LatLng position) {
        this.map = map;
        this.position = position;
    }

    /** Takes the marker off its map. */
    public void remove() {
        map.remove(this);
    }

    public LatLng getPosition() {
        return position;
    }
}
