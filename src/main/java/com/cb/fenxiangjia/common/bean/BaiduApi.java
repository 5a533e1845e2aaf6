/*
 * Gson target for an IP location reply, nested as content, then address_detail, then city_code;
 * the field names match the JSON keys because Gson maps fields by name.
 */
package com.cb.fenxiangjia.common.bean;

/**
 * 百度 IP 定位返回：content.address、content.address_detail.city_code。
 */
public class BaiduApi {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private String address;
        private AddressDetailBean address_detail;

        public String getAddress() {
            return address;
        }

        public AddressDetailBean getAddress_detail() {
            return address_detail;
        }
    }

    public static class AddressDetailBean {
        /**
         * Gson leaves it at 0 when the key is absent.
         */
        private int city_code;

        public int getCity_code() {
            return city_code;
        }
    }
}
