/*
 * Gson target for the points history reply, nested as data then list, where each entry holds a
 * change amount, a direction flag, a description and a time.
 */
package com.cb.fenxiangjia.common.bean;

import java.util.ArrayList;

/**
 * 积分明细 {status, msg, data:{list:[...]}}。
 */
public class IntegralBean {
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
            private int changeIntegral;
            /**
             * Gson reads a missing flag as 0, which is the decrease case.
             */
            private int isAppend;       //1 增加，0 减少
            private String changeDesc;
            /**
             * Kept as the raw string from the JSON; nothing here parses it.
             */
            private String createTime;

            public int getChangeIntegral() {
                return changeIntegral;
            }

            public int getIsAppend() {
                return isAppend;
            }

            public String getChangeDesc() {
                return changeDesc;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
