package com.cb.fenxiangjia.cb.fragment.my.activity.setting;

import android.content.Intent;
import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cb.fenxiangjia.R;
import com.cb.fenxiangjia.cb.base.BaseActivity;
import com.cb.fenxiangjia.cb.review.SecurityCodeView;
import com.cb.fenxiangjia.common.utils.CommonUtils;
import com.cb.fenxiangjia.common.utils.StringUtils;

public class MyBankPwdActivity extends BaseActivity implements SecurityCodeView.InputCompleteListener {
    String strBankPwd="";
    String strFirstBankPwd="";
    @Bind(R.id.mybank_pwd)
    SecurityCodeView mybankPwd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mybankpwd);
        // Binding must happen before init, which uses mybankPwd.
        ButterKnife.bind(this);
        init();
    }

    @Override
    public void init() {
        setTit("设置交易密码");
        mybankPwd.setInputCompleteListener(this);
    }


    @Override
    public void inputComplete() {
        strBankPwd=mybankPwd.getEditContent();
        // An empty strFirstBankPwd marks the first entry: the typed code is kept there, the title
        // changes and the view is cleared for the repeat entry.
        if(StringUtils.isBlank(strFirstBankPwd)){
            strFirstBankPwd=strBankPwd;
            setTit("重新设置交易密码");
            mybankPwd.clearEditText();
        }else {
            // On a mismatch, emptying strFirstBankPwd restarts the flow from the first entry.
            if(!mybankPwd.getEditContent().equals(strFirstBankPwd)){
                CommonUtils.ToastEmailMsg(mContext,"两次密码设置不一致");
                setTit("设置交易密码");
                mybankPwd.clearEditText();
                strFirstBankPwd="";
            } else {
                setResult(RESULT_OK, new Intent().putExtra("payPwd", strBankPwd));
                finish();
            }
        }

    }

    @Override
    public void deleteContent(boolean isDeleteCompleted) {

    }
}
