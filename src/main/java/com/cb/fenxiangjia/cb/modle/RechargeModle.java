/*
 * Gson target for the recharge response: a status code, plus the message text in data.
 */
package com.cb.fenxiangjia.cb.modle;

/**
 * yk_recharge 返回 {code, data}，data 为提示文字。
 */
public class RechargeModle {

    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
