// Stand-in for com.baidu.mapapi.navi.BaiduMapNavigation (Baidu navigation SDK): hands a driving route to the
// Baidu Maps app through its baidumap:// URI, or throws when the app is not installed.
package com.baidu.mapapi.navi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class BaiduMapNavigation {
    private static final String BAIDU_MAP = "com.baidu.BaiduMap";

    public static void openBaiduMapNavi(NaviParaOption para, Context context) {
        try {
            context.getPackageManager().getPackageInfo(BAIDU_MAP, 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new BaiduMapAppNotSupportNaviException();
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("baidumap://map/direction?origin="
                + para.startPoint.latitude + "," + para.startPoint.longitude
                + "&destination=" + para.endPoint.latitude + "," + para.endPoint.longitude + "&mode=driving"));
        intent.setPackage(BAIDU_MAP);
        context.startActivity(intent);
    }
}
