/*
 * Gson target that reads only the msg and data strings of a {status, msg, data} reply.
 */
package com.cb.fenxiangjia.common.bean;

/**
 * {status, msg, data:String}，上传接口返回文件地址。
 */
public class DataString {
    private String msg;
    private String data;

    public String getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
