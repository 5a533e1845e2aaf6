/*
 * Gson target for the exchange record list, nested as data then list. Besides plain getters, each
 * record turns its type and dealStatus codes into drawable ids through two switches, returning 0
 * for any code that has no image.
 */
package com.cb.fenxiangjia.common.bean;

import com.cb.fenxiangjia.R;

import java.util.ArrayList;

/**
 * 兑换记录列表 {status, msg, data:{list:[...]}}。
 */
public class MyExchangListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ArrayList<ListBean> list;

        public ArrayList<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int exchangeId;
            private int type;           //0 实物，1/2 虚拟，3 油卡充值
            private String icon;
            private int dealStatus;     //0 待处理，1 已发货，2 已完成
            private String title;
            private String createTime;
            /**
             * Unlike the int exchangeIntegral in ExchangListBean, this amount arrives as a string.
             */
            private String exchangeIntegral;

            public int getExchangeId() {
                return exchangeId;
            }

            public int getType() {
                return type;
            }

            public String getIcon() {
                return icon;
            }

            public String getTitle() {
                return title;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getExchangeIntegral() {
                return exchangeIntegral;
            }

            /** 商品类型对应的图标 id */
            public int getTypeIcon() {
                // Physical goods (type 0) fall through to default and get 0, the same as an
                // unknown code; types 1 and 2 share the virtual image.
                switch (type) {
                    case 1:
                    case 2:
                        return R.mipmap.exchange_virtual;
                    case 3:
                        return R.mipmap.exchange_oilcard;
                    default:
                        return 0;
                }
            }

            /** 处理状态对应的图标 id */
            public int getDealStatusIcon() {
                // A missing dealStatus is read by Gson as 0, so it shows the pending image; a
                // value of 3 or more gives 0.
                switch (dealStatus) {
                    case 0:
                        return R.mipmap.exchange_pending;
                    case 1:
                        return R.mipmap.exchange_sent;
                    case 2:
                        return R.mipmap.exchange_done;
                    default:
                        return 0;
                }
            }
        }
    }
}
