package com.cb.fenxiangjia.common.bean;

import java.util.ArrayList;

/**
 * 话费充值选项 {status, msg, data:[...]}。
 */
public class HuafeiListBean {
    private int status;
    private String msg;
    private ArrayList<ListBean> data;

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
