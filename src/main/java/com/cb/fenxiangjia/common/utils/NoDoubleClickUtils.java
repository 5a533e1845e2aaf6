package com.cb.fenxiangjia.common.utils;

import android.os.SystemClock;

/**
 * Filters repeated taps.
 */
public class NoDoubleClickUtils {
    private static final long INTERVAL = 500;
    private static long lastClickTime;

    /** True when the tap is to be handled: the first one, or more than 500 ms after the last handled. */
    public static boolean isNotDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime == 0 || now - lastClickTime > INTERVAL) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
