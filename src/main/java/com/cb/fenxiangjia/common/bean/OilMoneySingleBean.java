/*
 * One fuel card top-up amount choice, giving its amount as a number and as text, and its discount
 * as a badge drawable id.
 */
package com.cb.fenxiangjia.common.bean;

import com.cb.fenxiangjia.R;

/**
 * 油卡充值金额选项 {amount, discount}。
 */
public class OilMoneySingleBean {
    private int amount;
    private int discount;       //0 无折扣

    public String getAmountText() {
        return String.valueOf(amount);
    }

    public int getAmount() {
        return amount;
    }

    /** 折扣角标的图片 id，无折扣为 0 */
    public int getDiscountIcon() {
        // Any non-zero discount, including a negative one, shows the same badge; 0 shows none.
        switch (discount) {
            case 0:
                return 0;
            default:
                return R.mipmap.oil_discount;
        }
    }
}
