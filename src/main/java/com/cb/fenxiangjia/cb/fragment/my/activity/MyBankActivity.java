/*
 * Shows the bank card screen: it inflates its layout and, through init, only sets the title,
 * loading no data of its own.
 */
package com.cb.fenxiangjia.cb.fragment.my.activity;

import android.os.Bundle;

import com.cb.fenxiangjia.R;
import com.cb.fenxiangjia.cb.base.BaseActivity;

/**
 * 功能：我的银行卡
 */

public class MyBankActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bank);
        init();
    }

    @Override
    public void init() {
        setTit("我的银行卡");
    }
}
