/*
 * Stateless helpers: three toast methods that all show a short toast the same way, an info log
 * under one fixed tag, and a connectivity check.
 */
package com.cb.fenxiangjia.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

/**
 * Toasts, log output and the network check.
 */
public class CommonUtils {
    private static final String TAG = "fenxiangjia";

    /** 错误提示 */
    public static void ToastEmailMsg(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /** 成功提示 */
    public static void ToastEmailSuccess(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void ToastMsg(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void LogMsg(String msg) {
        Log.i(TAG, msg);
    }

    /** True when the active network is connected. */
    public static boolean checkInternet(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no network, for example in airplane
        // mode, so that case returns false before isConnected is called.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
