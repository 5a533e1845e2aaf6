/*
 * Serializable holder for a newly bound fuel card's number, phone and card type, so it can travel
 * as an Intent extra; it has setters only.
 */
package com.cb.fenxiangjia.common.bean;

import java.io.Serializable;

/**
 * 新绑定的加油卡，账单确认时随 Intent 返回。
 */
public class AddOilcardBead implements Serializable {
    private String oilcard;
    private String phone;
    private int type;           //卡类型 0：石油 1：石化

    public void setOilcard(String oilcard) {
        this.oilcard = oilcard;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setType(int type) {
        this.type = type;
    }
}
