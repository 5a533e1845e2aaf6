/*
 * Lets the signed-in user change the login password. Three trimmed text fields feed shared string
 * fields, and every edit re-evaluates whether the confirm button is enabled. Clicking confirm
 * checks the two new entries; ModifyPwd then repeats those checks, adds the old-versus-new checks,
 * DES-encrypts both passwords with the same key and posts them. The reply is read as a DataBoolean
 * whose false value means success, after which the screen closes. A link opens ForgetPwdActivity,
 * and a successful result from it closes this screen too.
 */
package com.cb.fenxiangjia.cb.fragment.my.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cb.fenxiangjia.R;
import com.cb.fenxiangjia.cb.activity.ForgetPwdActivity;
import com.cb.fenxiangjia.cb.base.BaseActivity;
import com.cb.fenxiangjia.cb.review.CleanableEditText;
import com.cb.fenxiangjia.common.bean.DataBoolean;
import com.cb.fenxiangjia.common.contants.RequestCode;
import com.cb.fenxiangjia.common.parse.JSONObjectResponseHandler;
import com.cb.fenxiangjia.common.utils.CommonUtils;
import com.cb.fenxiangjia.common.utils.DesUtils;
import com.cb.fenxiangjia.common.utils.StringUtils;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;

/**
 * Description:修改登录密码
 */
public class ModifyPwdActivity extends BaseActivity {

    @Bind(R.id.modifypwd_oldpwd)
    CleanableEditText modifypwdOldpwd;
    @Bind(R.id.modifypwd_newpwd)
    CleanableEditText modifypwdNewpwd;
    @Bind(R.id.modifypwd_newrepwd)
    CleanableEditText modifypwdNewrepwd;
    @Bind(R.id.modifypwd_sure)
    Button modifypwdSure;
    /**
     * Latest trimmed contents of the three inputs, written only by the text watchers in init; they
     * start empty, so isSure is false until each field has been typed into.
     */
    String strOldPwd = "", strNewPwd = "", strNewRePwd = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pwd);
        ButterKnife.bind(this);
        init();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A password reset through ForgetPwdActivity makes this change unnecessary, so RESULT_OK
        // is passed on to this activity's own caller before finishing.
        if (requestCode == RequestCode.FORGET && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }

    }

    @Override
    public void init() {
        setTit("修改登录密码");
        findViewById(R.id.modifypwd_forget).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intentRequestCode(ForgetPwdActivity.class, RequestCode.FORGET);
            }
        });

        // The confirm button starts with false passed to setSure; the watchers below are the only
        // code that passes a new state, using isSure() after every edit.
        setSure(false, modifypwdSure);
        modifypwdSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A true result from invalidPwd stops the click; the new password is checked
                // before its repeat, and the mismatch check runs only once both pass.
                if (invalidPwd(strNewPwd)) {
                    return;
                }
                if (invalidPwd(strNewRePwd)) {
                    return;
                }
                if (!strNewPwd.equals(strNewRePwd)) {
                    CommonUtils.ToastEmailMsg(mContext, "两次密码输入不一致");
                    return;
                }
                // ModifyPwd re-runs these checks and adds the old-password ones before any request
                // is sent.
                ModifyPwd();
            }
        });

        modifypwdOldpwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming keeps surrounding spaces out of the comparisons and the request, and a
                // field holding only spaces counts as blank for isSure.
                strOldPwd = modifypwdOldpwd.getText().toString().trim();
                setSure(isSure(), modifypwdSure);
            }
        });
        modifypwdNewpwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                strNewPwd = modifypwdNewpwd.getText().toString().trim();
                setSure(isSure(), modifypwdSure);
            }
        });
        modifypwdNewrepwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                strNewRePwd = modifypwdNewrepwd.getText().toString().trim();
                setSure(isSure(), modifypwdSure);
            }
        });
    }

    private boolean isSure() {
        // Example: old "abc", new "", repeat "x" gives false because one value is blank; all three
        // must be non-blank for true.
        if (StringUtils.isBlank(strOldPwd) || StringUtils.isBlank(strNewPwd) || StringUtils.isBlank(strNewRePwd)) {
            return false;
        }
        return true;
    }

    private void ModifyPwd() {
        // Compared first, so an unchanged password is rejected before invalidPwd runs; e.g. old
        // and new both "pass123" stops here with no request.
        if (strOldPwd.equals(strNewPwd)) {
            CommonUtils.ToastEmailMsg(mContext, "新密码与和旧密码一致，请重新输入新密码");
            return;
        }
        if (invalidPwd(strOldPwd))
            return;

        if (invalidPwd(strNewPwd))
            return;

        if (invalidPwd(strNewRePwd))
            return;

        if (!strNewPwd.equals(strNewRePwd)) {
            CommonUtils.ToastEmailMsg(mContext, "两次密码输入不一致");
            return;
        }
        parm = new RequestParams();
        // Both values go through DesUtils.encrypt with the same key string; the repeat is not sent
        // because it was already matched locally.
        parm.put("oldPassword", DesUtils.encrypt(strOldPwd, "PLACEHOLDER_DES_KEY"));
        parm.put("newPassword", DesUtils.encrypt(strNewPwd, "PLACEHOLDER_DES_KEY"));
        asyncHttpRequestClient.post("http://api.app-server.example:8888/cb-api/api/user/modifypassword", parm, new JSONObjectResponseHandler(this, true) {
            @Override
            public void onJsonOk(String response) {
                Gson gson = new Gson();
                DataBoolean data = gson.fromJson(response, DataBoolean.class);
                // The server's boolean is read with false meaning the change succeeded; the toast
                // and finish happen only on that branch, while true leaves the screen open for
                // another try.
                if (!data.isData()) {
                    CommonUtils.ToastEmailSuccess(mContext, "修改成功");
                    finish();
                } else {
                    CommonUtils.ToastEmailMsg(mContext, "修改失败");
                }
            }
        });
    }
}
