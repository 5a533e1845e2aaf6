// Stand-in for com.baidu.mapapi.SDKInitializer (Baidu map SDK): the stand-in map needs no native set-up.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
