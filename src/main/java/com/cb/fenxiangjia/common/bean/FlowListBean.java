package com.cb.fenxiangjia.common.bean;

import java.util.ArrayList;

/**
 * 流量充值选项 {status, msg, data:[...]}。
 */
public class FlowListBean {
    private int status;
    private String msg;
    private ArrayList<ListBean> data;

    public static class ListBean {
        private String faceValue;
        private String price;

        public String getFaceValue() {
            return faceValue;
        }

        public String getPrice() {
            return price;
        }
    }
}
