/*
 * Holds one Gson item type for a fuel card top-up option, with a ready-made discount string and a
 * config name.
 */
package com.cb.fenxiangjia.common.bean;

/**
 * 油卡充值选项。
 */
public class OilcardListBean {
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
