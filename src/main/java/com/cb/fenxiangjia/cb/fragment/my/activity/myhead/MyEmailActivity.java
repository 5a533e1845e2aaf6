/*
 * Lets the user view and change the account email. onCreate binds the views, fills the input from
 * userBean, sets the save button's NoDoubleClickListener and adds a text watcher. The watcher
 * keeps strEmail in step with the trimmed input, the save handler validates strEmail, and
 * ModifyEmail posts it to the user-info endpoint, finishing with RESULT_OK on success.
 */
package com.cb.fenxiangjia.cb.fragment.my.activity.myhead;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cb.fenxiangjia.R;
import com.cb.fenxiangjia.cb.base.BaseActivity;
import com.cb.fenxiangjia.cb.review.CleanableEditText;
import com.cb.fenxiangjia.common.bean.DataBoolean;
import com.cb.fenxiangjia.common.parse.JSONObjectResponseHandler;
import com.cb.fenxiangjia.common.utils.CommonUtils;
import com.cb.fenxiangjia.common.utils.NoDoubleClickListener;
import com.cb.fenxiangjia.common.utils.RegexUtils;
import com.cb.fenxiangjia.common.utils.StringUtils;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;

/**
 * 用户-邮箱
 */
public class MyEmailActivity extends BaseActivity {

    @Bind(R.id.text_right)
    TextView textRight;
    @Bind(R.id.myemail_email)
    CleanableEditText myemailEmail;

    // 用户输入邮箱
    String strEmail = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myemail);
        ButterKnife.bind(this);

        setTit("我的邮箱");

        textRight.setText("保存");

        //初始化显示邮箱
        myemailEmail.setText(userBean.getEmail());

        textRight.setOnClickListener(new NoDoubleClickListener() {

            @Override
            public void onNoDoubleClick(View v) {

                // 已有邮箱时，必须填写一个不同的新邮箱
                if (!StringUtils.isBlank(userBean.getEmail()) &&
                        (StringUtils.isBlank(strEmail)
                                || userBean.getEmail().equals(strEmail))
                        ) {
                    // Reached only when an email is already saved and the input is blank or
                    // unchanged; with no saved email this check is skipped and the format check
                    // below decides.
                    CommonUtils.ToastEmailMsg(mContext, "请填写新邮箱");
                    return;
                }

                if (!RegexUtils.checkEmail(strEmail)) {
                    CommonUtils.ToastEmailMsg(mContext, "邮箱格式不正确");
                    return;
                }

                ModifyEmail();
            }
        });

        //输入框变换
        myemailEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //记录用户输入的邮箱
                strEmail = myemailEmail.getText().toString().trim();
            }
        });
    }

    @Override
    public void init() {
        // Setting text here runs after the watcher exists, so strEmail is updated to the saved
        // email too.
        if (StringUtils.isNotEmpty(userBean)) {
            //初始化显示邮箱
            myemailEmail.setText(userBean.getEmail());
        }
    }

    private void ModifyEmail() {
        // parm is inherited rather than local, and is rebuilt so only the email key is sent.
        parm = new RequestParams();
        parm.put("email", strEmail);
        asyncHttpRequestClient.post("http://server.example:8888/cb-api/api/user/modifyuserinfo", parm, new JSONObjectResponseHandler(MyEmailActivity.this, true) {
            @Override
            public void onJsonOk(String data) {
                DataBoolean bean = new Gson().fromJson(data, DataBoolean.class);
                // A false data flag counts as success: it toasts, sets RESULT_OK and closes; true
                // shows the failure toast and stays open.
                if (!bean.isData()) {
                    CommonUtils.ToastEmailSuccess(mContext, "修改成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    CommonUtils.ToastEmailMsg(mContext, "修改失败");
                }
            }
        });
    }
}
