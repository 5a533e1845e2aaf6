/*
 * Gson target for the details of one exchange record under data. It carries the item's title,
 * points, time and icon, plus receiver, courier and phone fields; type separates physical goods
 * (0) from the rest.
 */
package com.cb.fenxiangjia.common.bean;

/**
 * 兑换详情 {status, msg, data:{...}}。
 */
public class MyExchangeDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String exchangeIntegral;
        private String createTime;
        private String icon;
        /**
         * A missing type is also read as 0, which is the physical-goods case.
         */
        private int type;               //0 实物
        private String receiverName;
        private String receiverMobile;
        private String receiverAddress;
        private String expressCompany;
        private String expressNo;
        private String phone;

        public String getTitle() {
            return title;
        }

        public String getExchangeIntegral() {
            return exchangeIntegral;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getIcon() {
            return icon;
        }

        public int getType() {
            return type;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public String getReceiverMobile() {
            return receiverMobile;
        }

        public String getReceiverAddress() {
            return receiverAddress;
        }

        public String getExpressCompany() {
            return expressCompany;
        }

        public String getExpressNo() {
            return expressNo;
        }

        public String getPhone() {
            return phone;
        }
    }
}
