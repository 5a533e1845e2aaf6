/*
 * Password-management settings screen: after the layout is set and bound, each of three rows opens
 * a different activity through intentnull, chosen by the clicked view's id.
 */
package com.cb.fenxiangjia.cb.fragment.my.activity.setting;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cb.fenxiangjia.R;
import com.cb.fenxiangjia.cb.base.BaseActivity;
import com.cb.fenxiangjia.common.utils.NoDoubleClickUtils;

public class ManagePwdActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_pwd);
        // Must follow setContentView, since the binder looks the three rows up in that layout to
        // attach the click listeners.
        ButterKnife.bind(this);

        init();
    }

    @Override
    public void init() {

        setTit("密码管理");

    }

    @OnClick({R.id.manage_phone, R.id.manage_lpwd, R.id.manage_mpwd})
    public void onClick(View view) {
        // Navigation happens only when isNotDoubleClick returns true. The binder's debouncing
        // listener filters clicks before this too.
        if (NoDoubleClickUtils.isNotDoubleClick()) {
            // Ids outside the three cases match nothing, so the click is ignored.
            switch (view.getId()) {
                case R.id.manage_phone:
                    intentnull(ModifyPhoActivity.class);
                    break;

                case R.id.manage_lpwd:
                    intentnull(ModifyPwdActivity.class);

                    break;

                case R.id.manage_mpwd:

                    intentnull(MyBankInfoActivity.class);
                    break;


            }

        }
    }
}
