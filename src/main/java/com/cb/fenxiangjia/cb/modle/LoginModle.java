package com.cb.fenxiangjia.cb.modle;

/**
 * login 返回 {code, msg}，code 0 成功。
 */
public class LoginModle {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
