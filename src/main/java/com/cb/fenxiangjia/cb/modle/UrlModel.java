/*
 * Pairs an integer code with an UrlmodelInfo data object, exposed through plain getters and
 * setters.
 */
package com.cb.fenxiangjia.cb.modle;

public class UrlModel {

    private int code;
    private UrlmodelInfo data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public UrlmodelInfo getData() {
        return data;
    }

    public void setData(UrlmodelInfo data) {
        this.data = data;
    }

}
