/*
 * Gson target holding a single download URL string.
 */
package com.cb.fenxiangjia.cb.modle;

/**
 * 下载地址：get_url 的 data。
 */
public class UrlmodelInfo {

    private String url;

    public String getUrl() {
        return url;
    }
}
