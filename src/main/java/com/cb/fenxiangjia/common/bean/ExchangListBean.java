/*
 * Gson target for the reply listing goods that can be exchanged, reached as data then list. Each
 * ListBean is Serializable, so a single item can be passed to another screen in an Intent.
 */
package com.cb.fenxiangjia.common.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 积分可兑换的商品 {status, msg, data:{list:[...]}}。
 */
public class ExchangListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Gson leaves this null when the JSON has no list key, so check it before iterating.
         */
        private ArrayList<ListBean> list;

        public ArrayList<ListBean> getList() {
            return list;
        }
    }

    public static class ListBean implements Serializable {
        private int goodId;
        private String title;
        /**
         * A missing type is read as 0, the physical case that needs an address.
         */
        private int type;               //0 实物（需地址），1/2 虚拟，3 油卡充值（需绑定油卡）
        private int exchangeIntegral;
        private String icon;

        public int getGoodId() {
            return goodId;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public int getExchangeIntegral() {
            return exchangeIntegral;
        }

        public String getIcon() {
            return icon;
        }
    }
}
