/*
 * Holds one Gson item type for a phone-credit option; getshyAmount keeps its lower-case s, and
 * both amounts stay strings.
 */
package com.cb.fenxiangjia.common.bean;

/**
 * 话费充值选项。
 */
public class HuafeiListBean {
    public static class ListBean {
        private String shyAmount;
        private String amount;

        public String getshyAmount() {
            return shyAmount;
        }

        public String getAmount() {
            return amount;
        }
    }
}
