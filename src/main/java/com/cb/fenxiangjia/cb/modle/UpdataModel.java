/*
 * Pairs an integer code with an UpdataModelInfo data object, read and written through plain
 * getters and setters.
 */
package com.cb.fenxiangjia.cb.modle;

public class UpdataModel {

    private int code;
    private UpdataModelInfo data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public UpdataModelInfo getData() {
        return data;
    }

    public void setData(UpdataModelInfo data) {
        this.data = data;
    }


}
