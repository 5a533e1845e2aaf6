package com.cb.fenxiangjia.common.bean;

/**
 * {status, msg, data:int}，兑换接口返回新的 exchangeId。
 */
public class DataInt {
    private Integer data;

    public Integer getData() {
        return data;
    }
}
