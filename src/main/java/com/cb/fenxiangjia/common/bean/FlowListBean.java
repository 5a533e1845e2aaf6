/*
 * Holds one Gson item type for a data-recharge option, keeping the face value and the price as
 * strings.
 */
package com.cb.fenxiangjia.common.bean;

/**
 * 流量充值选项。
 */
public class FlowListBean {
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
