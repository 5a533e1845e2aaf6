/*
 * Gson target for the record-list response: a status code plus the RecordInfo rows in data.
 */
package com.cb.fenxiangjia.cb.modle;

import java.util.List;

/**
 * yk_money_log 返回 {code, data:[RecordInfo]}。
 */
public class RecordModle {

    private int code;
    private List<RecordInfo> data;

    public int getCode() {
        return code;
    }

    public List<RecordInfo> getData() {
        return data;
    }
}
