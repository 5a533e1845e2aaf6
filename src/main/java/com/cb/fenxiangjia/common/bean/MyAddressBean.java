/*
 * Gson target for the delivery address list, nested as data then list. Each address is
 * Serializable so it can be handed to another screen, and isDefault is exposed in two ways: as a
 * boolean and as a drawable id for the default badge.
 */
package com.cb.fenxiangjia.common.bean;

import com.cb.fenxiangjia.R;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 收货地址列表 {status, msg, data:{list:[...]}}。
 */
public class MyAddressBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ArrayList<ListBean> list;

        public ArrayList<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            private int addressId;
            private String receiverName;
            private String receiverMobile;
            private String receiverAddressCity;
            private String receiverAddressRoad;
            private String address;
            private int isDefault;          //1 默认地址，0 否

            public int getAddressId() {
                return addressId;
            }

            public String getReceiverName() {
                return receiverName;
            }

            public String getReceiverMobile() {
                return receiverMobile;
            }

            public String getReceiverAddressCity() {
                return receiverAddressCity;
            }

            public String getReceiverAddressRoad() {
                return receiverAddressRoad;
            }

            public String getAddress() {
                return address;
            }

            /** 默认地址标记的图片 id，非默认为 0（不显示） */
            public int getDefaultIcon() {
                // Only the value 1 maps to the badge. A 0, a missing field (which Gson leaves at
                // 0) or any other number gives 0, which means no image.
                switch (isDefault) {
                    case 1:
                        return R.mipmap.address_default;
                    default:
                        return 0;
                }
            }

            public boolean IsDefault() {
                // Uses the same test as getDefaultIcon, so an isDefault of 2 counts neither as the
                // default nor as a reason to show the badge.
                return isDefault == 1;
            }
        }
    }
}
