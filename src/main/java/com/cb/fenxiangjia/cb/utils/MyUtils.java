/*
 * Static helpers with no shared state: a phone-number format check, hiding the soft keyboard from
 * any thread, a check that a location provider is on, and turning a seconds timestamp string into
 * formatted text.
 */
package com.cb.fenxiangjia.cb.utils;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.view.inputmethod.InputMethodManager;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MyUtils {

    /**
     * 手机号：1[3-9] 开头的 11 位数字
     */
    public static boolean isMobile(String phone) {
        // matches() requires the whole string to fit, so 13812345678 passes, while 138123456789
        // (12 digits) and 12812345678 (second digit 2) fail.
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /**
     * 隐藏软键盘；可在子线程调用，实际操作放到主线程
     */
    public static void hind(final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
            }
        });
    }

    /**
     * GPS 或网络定位是否打开
     */
    public static boolean isOPen(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * 秒级时间戳转日期字符串，format 为空时用 yyyy-MM-dd HH:mm:ss
     */
    public static String timeStamp2Date(String seconds, String format) {
        if (format == null || format.isEmpty()) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        // The seconds are multiplied by 1000 because Date takes milliseconds, so "1500000000"
        // becomes 1500000000000 ms; a string that is not a whole number makes parseLong throw
        // NumberFormatException.
        return new SimpleDateFormat(format).format(new Date(Long.parseLong(seconds) * 1000));
    }
}
