// Stand-in for com.baidu.location.LocationClient (Baidu location SDK): a stand-in device. After start() or
// requestLocation() it delivers a fix to the listeners on the main thread, then again every scan span
// (when > 0) until stop(). The fix is the system property baidu.location = "lat,lng", read at each
// delivery: set -> locType 61 (GPS) with radius 30 m; unset -> locType 62 (failure).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            BDLocation location = fix();
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (started && option.scanSpan > 0) {
                main.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        deliverSoon();
    }

    /** Works only after start(); a delivery already waiting is not doubled. */
    public void requestLocation() {
        if (started) {
            deliverSoon();
        }
    }

    public void stop() {
        started = false;
        main.removeCallbacks(deliver);
    }

    private void deliverSoon() {
        main.removeCallbacks(deliver);
        main.post(deliver);
    }

    private static BDLocation fix() {
        String fix = System.getProperty("baidu.location");
        if (fix == null || fix.trim().isEmpty()) {
            return new BDLocation(62, 0, 0, 0);
        }
        String[] latLng = fix.split(",");
        return new BDLocation(61, Double.parseDouble(latLng[0].trim()), Double.parseDouble(latLng[1].trim()), 30f);
    }
}
