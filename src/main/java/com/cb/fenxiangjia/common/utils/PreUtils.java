/*
 * Reads and writes booleans and strings in one private SharedPreferences file, which is looked up
 * again on every call.
 */
package com.cb.fenxiangjia.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings kept in the SharedPreferences file "config".
 */
public class PreUtils {
    private static final String NAME = "config";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key) {
        // A missing key reads as false.
        return sp(context).getBoolean(key, false);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        // apply writes to disk in the background and returns at once, and a read right after it
        // already sees the new value from memory.
        sp(context).edit().putBoolean(key, value).apply();
    }

    /** "" when unset. */
    public static String getString(Context context, String key) {
        return sp(context).getString(key, "");
    }

    public static void setString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }
}
