// Stand-in for com.baidu.mapapi.map.BaiduMap (Baidu map SDK): keeps the map status, the my-location layer and
// the markers, and shows them, the info window included, as views in its MapView.
package com.baidu.mapapi.map;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    private final MapView mapView;
    LatLng target = new LatLng(39.915, 116.404);
    float zoom = 12f;
    private MyLocationConfiguration locationConfig;
    private MyLocationData locationData;
    private boolean myLocationEnabled;
    private View myLocationView;
    private final List<Marker> markers = new ArrayList<>();
    private OnMarkerClickListener markerListener;
    private View infoWindowView;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update.target != null) {
            target = update.target;
        }
        zoom = Math.max(3f, Math.min(21f, update.zoom));
        mapView.statusChanged();
    }

    /** The stand-in moves at once. */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        locationConfig = configuration;
        showMyLocation();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        showMyLocation();
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
        showMyLocation();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerListener = listener;
    }

    /** Adds a marker drawn as a clickable label (tag = the Marker); used by PoiOverlay. */
    public Marker addMarker(LatLng position, String title) {
        final Marker marker = new Marker(this, position);
        markers.add(marker);
        TextView label = new TextView(mapView.getContext());
        label.setText(title);
        label.setTextColor(Color.WHITE);
        label.setBackgroundColor(0xFFE53935);
        label.setPadding(6, 3, 6, 3);
        label.setTag(marker);
        marker.label = label;
        label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (markerListener != null) {
                    markerListener.onMarkerClick(marker);
                }
            }
        });
        mapView.place(label, position, 0);
        return marker;
    }

    void remove(Marker marker) {
        markers.remove(marker);
        mapView.remove(marker.label);
    }

    /** Replaces the shown info window; tapping its view calls its listener. */
    public void showInfoWindow(final InfoWindow infoWindow) {
        if (infoWindowView != null) {
            mapView.remove(infoWindowView);
        }
        infoWindowView = infoWindow.descriptor.toView(mapView.getContext());
        infoWindowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                infoWindow.listener.onInfoWindowClick();
            }
        });
        mapView.place(infoWindowView, infoWindow.position, infoWindow.yOffset);
    }

    private void showMyLocation() {
        if (myLocationView != null) {
            mapView.remove(myLocationView);
            myLocationView = null;
        }
        // The icon is always the configuration's custom marker; the SDK draws its default icon
        // when no custom marker is given.
        if (myLocationEnabled && locationData != null && locationConfig != null) {
            myLocationView = locationConfig.customMarker.toView(mapView.getContext());
            mapView.place(myLocationView, new LatLng(locationData.latitude, locationData.longitude), 0);
        }
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
