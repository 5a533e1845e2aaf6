/*
 * Gson target for the user profile reply, with the profile under data. UserInfoBean is
 * Serializable, so it can be passed to ACache.put or used as an Intent extra, and it covers
 * contact, payout account, fuel card and points fields.
 */
package com.cb.fenxiangjia.common.bean;

import java.io.Serializable;

/**
 * 用户信息 {status, msg, data:UserInfoBean}。
 */
public class UserBean {
    private UserInfoBean data;

    public UserInfoBean getData() {
        return data;
    }

    public static class UserInfoBean implements Serializable {
        private String phone;
        private String tel;             //打码的手机号
        private String userName;
        private String email;
        private String userImg;
        private String alipayName;
        private String alipayNo;
        /**
         * Gson matches the JSON key blindAlipay by field name, so renaming this field stops it
         * being filled.
         */
        private boolean blindAlipay;
        private String oilCard;
        private int oilCardType;        //0：石油 1：石化
        private String oilCardPhone;
        /**
         * Gson leaves it at 0 when the key is absent.
         */
        private int integral;           //积分

        public String getPhone() {
            return phone;
        }

        public String getTel() {
            return tel;
        }

        public String getUserName() {
            return userName;
        }

        public String getEmail() {
            return email;
        }

        public String getUserImg() {
            return userImg;
        }

        public String getAlipayName() {
            return alipayName;
        }

        public String getAlipayNo() {
            return alipayNo;
        }

        public boolean isBlindAlipay() {
            return blindAlipay;
        }

        public String getOilCard() {
            return oilCard;
        }

        public int getOilCardType() {
            return oilCardType;
        }

        public String getOilCardPhone() {
            return oilCardPhone;
        }

        public int getIntegral() {
            return integral;
        }
    }
}
