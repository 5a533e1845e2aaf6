// Stand-in for com.baidu.mapapi.navi.BaiduMapAppNotSupportNaviException (Baidu navigation SDK): the Baidu
// Maps app is not installed.
package com.baidu.mapapi.navi;

public class BaiduMapAppNotSupportNaviException extends RuntimeException {
    public BaiduMapAppNotSupportNaviException() {
        super("Baidu Maps app (com.baidu.BaiduMap) is not installed");
    }
}
