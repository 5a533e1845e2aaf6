package com.cb.fenxiangjia.common.bean;

import java.util.ArrayList;

/**
 * 油卡充值选项 {status, msg, data:[...]}。
 */
public class OilcardListBean {
    private int status;
    private String msg;
    private ArrayList<ListBean> data;

    public static class ListBean {
        private String discountString;
        private String configName;

        public String getDiscountString() {
            return discountString;
        }

        public String getConfigName() {
            return configName;
        }
    }
}
