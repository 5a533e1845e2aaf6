/*
 * Drives the map tab with a location fix taken from the baidu.location system property, which the
 * test base clears before each test. When the property is unset, the fix fails. One test checks
 * the four nearby station markers, the address window a marker opens, and the navigation intent,
 * which needs the map app to be installed. The other tests cover a fix with no station near and a
 * failed fix that switches back to Home.
 */
package com.cb.fenxiangjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.cb.fenxiangjia.cb.activity.MainActivity;
import com.cb.fenxiangjia.cb.fragment.home.HomeFragment;
import com.cb.fenxiangjia.cb.fragment.map.OldFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/** Map tab - stations within 3 km as markers, marker -> address -> navigation; no station near; failed fix -> Home. */
public class MapTest extends AppTestBase {
    private MainActivity openMap(String fix) {
        // A null fix leaves the property unset, so the location request fails.
        if (fix != null) {
            System.setProperty("baidu.location", fix);
        }
        MainActivity main = startApp();
        click(main, R.id.mapIv);
        return main;
    }

    @Test
    public void stationsNearbyShowMarkersAddressAndNavigate() {
        MainActivity main = openMap("30.2741,120.1551");
        // Shown again, the tab's new location client takes over from the one it had.
        Object client = ReflectionHelpers.getField(tab(main, OldFragment.class), "mLocationClient");
        click(main, R.id.homeIv);
        click(main, R.id.mapIv);
        // The client the tab held before it was left must be stopped once the tab is shown again.
        assertFalse(ReflectionHelpers.<Boolean>getField(client, "started"));
        // Lets 8 s of main-looper time pass so pending fixes and delays have run before the
        // markers are read.
        pass(8000);
        MapView map = main.findViewById(R.id.map_mapview);
        Map<String, View> markers = new HashMap<>();
        for (int i = 0; i < map.getChildCount(); i++) {
            View v = map.getChildAt(i);
            // Marker views are the children tagged with their Marker, and each title must appear
            // once, so put must return null.
            if (v.getTag() instanceof Marker) assertNull(markers.put(((TextView) v).getText().toString(), v));
        }
        assertEquals(new HashSet<>(Arrays.asList("中国石化杭州武林加油站", "中国石油杭州体育场路加油站",
                "中国石化杭州文三路加油站", "中化杭州庆春路加油站")), markers.keySet());

        click(markers.get("中国石化杭州武林加油站"));
        // After a marker tap, the address window is the map's last child.
        Button window = (Button) map.getChildAt(map.getChildCount() - 1);
        assertEquals("浙江省杭州市拱墅区环城北路88号", window.getText().toString());
        click(window);
        // Without the map app installed, tapping the address only shows a toast.
        assertEquals("请先安装百度地图，再导航", ShadowToast.getTextOfLatestToast());

        PackageInfo baiduMap = new PackageInfo();
        baiduMap.packageName = "com.baidu.BaiduMap";
        // Once the package is registered, the tap starts an intent aimed at it, running from the
        // fix to the station.
        shadowOf(app.getPackageManager()).installPackage(baiduMap);
        click(window);
        Intent navi = shadowOf(main).getNextStartedActivity();
        assertEquals("com.baidu.BaiduMap", navi.getPackage());
        assertTrue(navi.getDataString(), navi.getDataString().contains(
                "origin=30.2741,120.1551&destination=30.2785,120.1602"));
        // Only the earlier toast has been shown, so a successful navigation adds no toast.
        assertEquals(1, ShadowToast.shownToastCount());

        // A failed fix sends the user Home and leaves the last good position as the start.
        System.clearProperty("baidu.location");
        // With the property cleared, the next fix fails; the tab switches to Home, yet navigation
        // still starts from the last good fix.
        pass(8000);
        assertTrue(tab(main, HomeFragment.class).isVisible());
        click(window);
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().contains("origin=30.2741,120.1551&"));
    }

    @Test
    public void noStationWithinThreeKilometres() {
        MainActivity main = openMap("39.9,116.4");
        // A fix far from every station brings the no-station toast, and the map tab stays shown.
        waitToast("周围三公里范围内没有加油站");
        assertTrue(tab(main, OldFragment.class).isVisible());
    }

    @Test
    public void failedFixReturnsHome() {
        MainActivity main = openMap(null);
        waitToast("定位失败，请检查是否打开定位权限");
        assertTrue(tab(main, HomeFragment.class).isVisible());
        assertFalse(tab(main, OldFragment.class).isVisible());
    }
}
