package com.cb.fenxiangjia.common.bean;

/**
 * 接口通用外壳 {status, msg, data}；data 可以是任意 JSON。
 */
public class JsonBean {
    public int status;
    public String msg;
    public Object data;
}
