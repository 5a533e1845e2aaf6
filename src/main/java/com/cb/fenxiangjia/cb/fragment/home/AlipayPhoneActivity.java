/*
 * Shows the activity_alipay_phone layout and sets the screen title through the base activity's
 * setTit, which init calls once from onCreate.
 */
package com.cb.fenxiangjia.cb.fragment.home;

import android.os.Bundle;

import com.cb.fenxiangjia.R;
import com.cb.fenxiangjia.cb.base.BaseActivity;

public class AlipayPhoneActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alipay_phone);
        init();
    }

    @Override
    public void init() {
        setTit("确认购买");
    }

}
