/*
 * Collects the runtime permissions in a fixed list that the Activity does not yet hold and asks
 * for all of them in one system request.
 */
package com.cb.fenxiangjia.cb.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class mSystemUtils {

    /**
     * The Activity gets this request code back in its onRequestPermissionsResult for this request.
     */
    private static final int REQUEST_PERMISSIONS = 100;

    /** 清单里声明的危险权限 */
    private static final String[] PERMISSIONS = {
            Manifest.permission.CALL_PHONE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * 申请还没有授予的运行时权限
     */
    public static void requestPermissions(Activity activity) {
        List<String> need = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                need.add(permission);
            }
        }
        // No request is made when everything is already granted; if only CAMERA is missing, only
        // that one name is passed.
        if (!need.isEmpty()) {
            ActivityCompat.requestPermissions(activity, need.toArray(new String[0]), REQUEST_PERMISSIONS);
        }
    }
}
