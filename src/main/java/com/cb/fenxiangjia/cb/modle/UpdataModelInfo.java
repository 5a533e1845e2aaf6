/*
 * Version data parsed by Gson, exposing the version number and the update notes text.
 */
package com.cb.fenxiangjia.cb.modle;

/**
 * 版本信息：get_version 的 data。
 */
public class UpdataModelInfo {

    private int versionCode;
    private String versionName;
    private String content;

    public int getVersionCode() {
        return versionCode;
    }

    public String getContent() {
        return content;
    }
}
