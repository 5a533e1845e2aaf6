// Stand-in for com.baidu.mapapi.map.MapView (Baidu map SDK): a plain renderer. Children: 0 the map surface,
// 1 the logo, 2 the zoom controls, 3 the scale; then the my-location icon, markers and info window, each
// laid out at its coordinate around the map centre (2^(18 - zoom) metres per pixel).
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ZoomControls;

import com.baidu.mapapi.model.LatLng;

import java.util.LinkedHashMap;
import java.util.Map;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final ZoomControls zoomControls;
    private final TextView scale;
    private final Map<View, Object[]> anchors = new LinkedHashMap<>();

    /**
     * Only the (Context, AttributeSet) constructor exists here, so the map can be built from a
     * layout only; the SDK also offers MapView(Context).
     */
    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View surface = new View(context);
        surface.setBackgroundColor(0xFFF2EFE9);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ImageView logo = new ImageView(context);
        logo.setContentDescription("百度地图");
        addView(logo, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.LEFT));
        zoomControls = new ZoomControls(context);
        zoomControls.setOnZoomInClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                map.setMapStatus(MapStatusUpdateFactory.zoomTo(map.zoom + 1));
            }
        });
        zoomControls.setOnZoomOutClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                map.setMapStatus(MapStatusUpdateFactory.zoomTo(map.zoom - 1));
            }
        });
        addView(zoomControls, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT));
        scale = new TextView(context);
        addView(scale, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        statusChanged();
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showScaleControl(boolean show) {
        scale.setVisibility(show ? VISIBLE : GONE);
    }

    public void showZoomControls(boolean show) {
        zoomControls.setVisibility(show ? VISIBLE : GONE);
    }

    /** Releases the renderer: every view goes. */
    public void onDestroy() {
        anchors.clear();
        removeAllViews();
    }

    void statusChanged() {
        double metres = 100 * metresPerPixel();
        scale.setText(metres < 1000 ? Math.round(metres) + "米" : String.format("%.1f公里", metres / 1000));
        requestLayout();
    }

    void place(View view, LatLng position, int yOffset) {
        anchors.put(view, new Object[]{position, yOffset});
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    void remove(View view) {
        anchors.remove(view);
        removeView(view);
    }

    private double metresPerPixel() {
        return Math.pow(2, 18 - map.zoom);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        double mpp = metresPerPixel();
        for (Map.Entry<View, Object[]> e : anchors.entrySet()) {
            LatLng at = (LatLng) e.getValue()[0];
            View v = e.getKey();
            // Offsets use a flat approximation around the centre: 111320 m per degree of longitude
            // times cos(latitude), 110540 m per degree of latitude, divided by metres per pixel.
            // The SDK uses a Mercator projection instead. At zoom 18 (1 m per pixel), a point
            // 0.001° north of the centre lands about 110 px above the middle.
            int x = (right - left) / 2 + (int) ((at.longitude - map.target.longitude) * 111320
                    * Math.cos(Math.toRadians(map.target.latitude)) / mpp);
            int y = (bottom - top) / 2 - (int) ((at.latitude - map.target.latitude) * 110540 / mpp)
                    + (Integer) e.getValue()[1];
            v.layout(x - v.getMeasuredWidth() / 2, y - v.getMeasuredHeight(),
                    x - v.getMeasuredWidth() / 2 + v.getMeasuredWidth(), y);
        }
    }
}
