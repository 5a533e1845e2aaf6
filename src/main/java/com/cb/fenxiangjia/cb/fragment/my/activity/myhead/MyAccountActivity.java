/*
 * Screen for changing the user name. The input is prefilled with the current name, a watcher keeps
 * a trimmed copy in strAccount, and the right-hand title text acts as the save button. Saving
 * requires a value that is not blank, differs from the current name and is 2 to 20 characters
 * long. The value is then posted, and when the reply reports success the screen returns RESULT_OK
 * and closes.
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
import com.cb.fenxiangjia.common.parse.AsyncHttpRequestClient;
import com.cb.fenxiangjia.common.parse.JSONObjectResponseHandler;
import com.cb.fenxiangjia.common.utils.CommonUtils;
import com.cb.fenxiangjia.common.utils.NoDoubleClickListener;
import com.cb.fenxiangjia.common.utils.StringUtils;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;

/**
 * 我的帐号
 */
public class MyAccountActivity extends BaseActivity {

    @Bind(R.id.text_right)
    TextView textRight;
    @Bind(R.id.myaccount_account)
    CleanableEditText myaccountAccount;

    /**
     * Trimmed field text, updated by the watcher. It stays empty until the user edits, because the
     * prefill in onCreate happens before the watcher is attached.
     */
    String strAccount = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);
        ButterKnife.bind(this);

        setTit("我的用户名");
        textRight.setText("保存");

        // This runs before the watcher is added, so the prefilled name is not copied into
        // strAccount. Pressing save without typing shows the "new user name" prompt.
        myaccountAccount.setText(userBean.getUserName());

        textRight.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Blank input and input equal to the current name both fall to the prompt branch.
                // The comparison uses the trimmed text, so " bob " counts as unchanged when the
                // current name is "bob".
                if (!StringUtils.isBlank(strAccount) && !userBean.getUserName().equals(strAccount)) {
                    // Length is counted in UTF-16 chars of the trimmed text. "ab" and a
                    // 20-character name pass; "a" or 21 characters show the limit toast.
                    if (strAccount.length() >= 2 && strAccount.length() <= 20) {
                        ModifyAccount();

                    } else {
                        CommonUtils.ToastEmailMsg(mContext, "用户名需控制在2-20个字符");
                    }

                } else {
                    CommonUtils.ToastEmailMsg(mContext, "请填写新用户名");
                }

            }
        });


        myaccountAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming here means leading and trailing spaces never reach the checks or the
                // request.
                strAccount = myaccountAccount.getText().toString().trim();
            }
        });


    }

    /**
     * Reloads the field from userBean when one is present. If this runs after the watcher is
     * attached, the setText also refreshes strAccount through afterTextChanged.
     */
    @Override
    public void init() {
        if (StringUtils.isNotEmpty(userBean)) {
            myaccountAccount.setText(userBean.getUserName());
        }
    }


    /**
     * 验证用户名是否存在
     */
    private void CheckAccount() {
        parm = new RequestParams();
        parm.put("userName", strAccount);
        AsyncHttpRequestClient.post("http://www.api.example:8888/cb-api/api/user/validateusername", parm, new JSONObjectResponseHandler(this, true) {
            @Override
            public void onJsonOk(String json) {
                DataBoolean dataBoolean = new Gson().fromJson(json, DataBoolean.class);

                if (!dataBoolean.isData()) {
                    ModifyAccount();
                } else {
                    CommonUtils.ToastEmailMsg(mContext,"用户名已存在");
                }
            }
        });
    }


    /**
     * 修改用户名
     */
    private void ModifyAccount() {

        // Sends just the new name. parm is the inherited field and is replaced on each request.
        parm = new RequestParams();
        parm.put("userName", strAccount);
        AsyncHttpRequestClient.post("http://www.api.example:8888/cb-api/api/user/modifyuserinfo", parm, new JSONObjectResponseHandler(this, true) {
            @Override
            public void onJsonOk(String json) {
                DataBoolean dataBoolean = new Gson().fromJson(json, DataBoolean.class);

                // A false data flag means the change was accepted, so RESULT_OK is set before
                // finish and the caller can refresh. Otherwise a failure toast keeps the screen
                // open for another try.
                if (!dataBoolean.isData()) {
                    CommonUtils.ToastEmailSuccess(mContext,"修改成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    CommonUtils.ToastEmailMsg(mContext,"修改失败");
                }
            }
        });
    }


}
