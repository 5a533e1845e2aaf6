/*
 * Reply envelope for the banner request: a status code plus a nested data object that carries the
 * banner list and the notice text shown on Home.
 */
package com.cb.fenxiangjia.modle;

import java.util.List;

/**
 * yk_index 返回 {code, data:{banner:[...], message}}。
 */
public class BannerModle {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<BannerInfoData> banner;
        private String message;         //公告文字

        public List<BannerInfoData> getBanner() {
            return banner;
        }

        public String getMessage() {
            return message;
        }
    }
}
