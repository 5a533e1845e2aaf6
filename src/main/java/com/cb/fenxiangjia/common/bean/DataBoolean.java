package com.cb.fenxiangjia.common.bean;

/**
 * {status, msg, data:boolean}；data 为 false 表示成功，true 表示失败。
 */
public class DataBoolean {
    private boolean data;

    public boolean isData() {
        return data;
    }
}
