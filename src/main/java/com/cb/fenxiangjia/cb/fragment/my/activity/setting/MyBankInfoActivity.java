/*
 * Lets the user prove identity before changing the trading password. Name and ID entries decide
 * whether the SMS and voice code buttons are enabled; either button starts a 60-second countdown
 * on a Timer whose ticks are applied on the main thread through handler, and requests a code for
 * the stored phone number. Next runs a chain of callbacks: local format checks, CheckCode posting
 * the code, CheckPayPwd posting name, ID and code, then MyBankPwdActivity for the new password.
 * Its result feeds ModifyBankPwd, which posts the DES-encrypted password with the same code and
 * closes with RESULT_OK. Each reply is a DataBoolean where false means success.
 */
package com.cb.fenxiangjia.cb.fragment.my.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cb.fenxiangjia.R;
import com.cb.fenxiangjia.cb.base.BaseActivity;
import com.cb.fenxiangjia.cb.review.CleanableEditText;
import com.cb.fenxiangjia.common.bean.DataBoolean;
import com.cb.fenxiangjia.common.contants.SendCodeBean;
import com.cb.fenxiangjia.common.parse.JSONObjectResponseHandler;
import com.cb.fenxiangjia.common.utils.CommonUtils;
import com.cb.fenxiangjia.common.utils.DesUtils;
import com.cb.fenxiangjia.common.utils.NoDoubleClickUtils;
import com.cb.fenxiangjia.common.utils.RegexUtils;
import com.cb.fenxiangjia.common.utils.StringUtils;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Description:身份验证  --修改交易密码
 */
public class MyBankInfoActivity extends BaseActivity {
    @Bind(R.id.mybank_name)
    CleanableEditText mybankName;
    @Bind(R.id.mybank_id)
    CleanableEditText mybankId;
    @Bind(R.id.mybank_phone)
    TextView mybankPhone;
    @Bind(R.id.mybank_sendcode)
    TextView mybankSendcode;
    @Bind(R.id.mybank_voicecode)
    TextView mybankVoicecode;
    @Bind(R.id.mybank_code)
    CleanableEditText mybankCode;
    @Bind(R.id.mybank_next)
    Button mybankNext;
    private Timer timer;
    /**
     * Seconds left in the resend countdown; reset to 60 when it reaches zero so the next click
     * restarts from the full value.
     */
    private int time = 60;
    /**
     * Created on the activity's thread, so messages sent from the Timer's background thread run
     * here and can touch the views. Trace: tick 1 shows "60s" and leaves 59; tick 60 shows "1s"
     * and leaves 0; tick 61 shows "重新获取", passes true to setSendCode, resets time and cancels the
     * timer.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (time > 0) {
                mybankSendcode.setText(time + "s");
                time--;
            } else {
                mybankSendcode.setText("重新获取");
                setSendCode(true, mybankSendcode, mybankVoicecode);
                time = 60;
                if (timer != null) {
                    timer.cancel();
                }
            }
        }
    };
    /**
     * Shared between onClick and GetCode: each code button sets it to the SMS or voice endpoint
     * before calling GetCode, whose reply handler reads it to choose the toast text.
     */
    private String codeUrl = "http://api.app-server.example:8888/cb-api/api/sms/sendcode";
    String strId = "", strName = "", strPhone = "";

    String strCode = "";
    /**
     * Filled only from MyBankPwdActivity's result in onActivityResult, just before ModifyBankPwd
     * reads it.
     */
    String strBankPwd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mybankinfo);
        ButterKnife.bind(this);
        init();
    }

    @Override
    public void init() {
        setTit("修改交易密码");
        if (StringUtils.isNotEmpty(userBean)) {
            // Requests send the value from getPhone while the view shows getTel; without userBean,
            // strPhone stays "" and is sent as it is.
            strPhone = userBean.getPhone();
            mybankPhone.setText(userBean.getTel());
        }
        setSure(false, mybankNext);
        setSendCode(true, mybankSendcode, mybankVoicecode);

        mybankName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Name and ID are not trimmed; each of these two watchers passes true to
                // setSendCode only when both are non-empty, e.g. a name with an empty ID gives
                // false.
                strName = mybankName.getText().toString();

                setSendCode(StringUtils.isNotEmpty(strId) && StringUtils.isNotEmpty(strName), mybankSendcode, mybankVoicecode);
            }
        });

        mybankId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                strId = mybankId.getText().toString();

                setSendCode(StringUtils.isNotEmpty(strId) && StringUtils.isNotEmpty(strName), mybankSendcode, mybankVoicecode);
            }
        });
        mybankCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                strCode = mybankCode.getText().toString();

                // Next depends only on the code being non-empty; the name and ID formats are
                // checked later in CheckCode.
                setSure(StringUtils.isNotEmpty(strCode), mybankNext);
            }
        });
    }

    @OnClick({R.id.mybank_sendcode, R.id.mybank_voicecode, R.id.mybank_next})
    public void onClick(View view) {
        // Clicks for which NoDoubleClickUtils reports a double click are ignored for all three
        // views.
        if (NoDoubleClickUtils.isNotDoubleClick()) {
            switch (view.getId()) {
                case R.id.mybank_sendcode://发送短信
                    setSendCode(false, mybankSendcode, mybankVoicecode);
                    // The countdown's first tick fires at 0 ms and then every 1000 ms, and it
                    // starts before the code request is sent, so it runs whatever the reply is.
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            handler.sendEmptyMessage(0);
                        }
                    }, 0, 1000);
                    codeUrl = "http://api.app-server.example:8888/cb-api/api/sms/sendcode";
                    GetCode();
                    break;
                case R.id.mybank_voicecode://发送语音
                    setSendCode(false, mybankSendcode, mybankVoicecode);
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            handler.sendEmptyMessage(0);
                        }
                    }, 0, 1000);
                    codeUrl = "http://api.app-server.example:8888/cb-api/api/sms/sendvoice";
                    GetCode();
                    break;
                case R.id.mybank_next: //下一步

                    CheckCode();
                    break;
            }
        }

    }

    /**
     * 获取验证码
     */
    private void GetCode() {
        parm = new RequestParams();
        parm.put("mobile", strPhone);
        // SendCodeBean.BankPwd tags the code's purpose; CheckCode later sends the same mobile and
        // type together with the code.
        parm.put("type", SendCodeBean.BankPwd);
        asyncHttpRequestClient.post(codeUrl, parm, new JSONObjectResponseHandler(this, true) {
            @Override
            public void onJsonOk(String response) {
                Gson gson = new Gson();
                DataBoolean data = gson.fromJson(response, DataBoolean.class);
                if (data.isData()) {
                    CommonUtils.ToastEmailMsg(mContext, codeUrl == "http://api.app-server.example:8888/cb-api/api/sms/sendcode" ? "短信发送失败" : "语音发送失败");
                } else {
                    CommonUtils.ToastEmailSuccess(mContext, codeUrl == "http://api.app-server.example:8888/cb-api/api/sms/sendcode" ? "短信发送成功，请注意查收" : "发送语音成功，请注意接听");
                }

            }
        });
    }

    /**
     * 身份验证
     */
    private void CheckCode() {
        // Local checks run in order: ID format, then Chinese-name format, then checkstrCode; the
        // first failure stops before any request.
        if (!RegexUtils.checkIdCard(strId)) {
            CommonUtils.ToastEmailMsg(mContext, "请输入正确身份证号");
            return;
        }
        if (!RegexUtils.checkNameChese(strName)) {
            CommonUtils.ToastEmailMsg(mContext, "姓名格式错误");
            return;
        }
        if (!checkstrCode(strCode))
            return;

        parm = new RequestParams();
        parm.put("mobile", strPhone);
        parm.put("type", SendCodeBean.BankPwd);
        parm.put("code", strCode);
        asyncHttpRequestClient.post("http://api.app-server.example:8888/cb-api/api/sms/checkcode", parm, new JSONObjectResponseHandler(this, true) {
            @Override
            public void onJsonOk(String response) {
                Gson gson = new Gson();
                DataBoolean data = gson.fromJson(response, DataBoolean.class);
                if (data.isData()) {
                    CommonUtils.ToastEmailMsg(mContext, "请输入正确的验证码");
                } else {
                    // Only a false reply moves on to CheckPayPwd, so the identity request is never
                    // sent with a code the server rejected.
                    CheckPayPwd();

                }

            }
        });
    }

    /**
     * 修改交易密码 -验证信息
     */
    private void CheckPayPwd() {
        parm = new RequestParams();
        parm.put("realname", strName);
        parm.put("cardId", strId);
        parm.put("code", strCode);
        asyncHttpRequestClient.post("http://api.app-server.example:8888/cb-api/api/account/validate4paypwd", parm, new JSONObjectResponseHandler(this, true) {
            @Override
            public void onJsonOk(String response) {
                Gson gson = new Gson();
                DataBoolean data = gson.fromJson(response, DataBoolean.class);
                if (data.isData()) {
                    CommonUtils.ToastEmailMsg(mContext, "系统异常，请稍后再试");
                } else {
                    // userBean is put in aCache before MyBankPwdActivity starts; the code is
                    // handed over, and request code 4 is the one onActivityResult waits for.
                    aCache.put("userBean", userBean);
                    intentRequestCode(MyBankPwdActivity.class, strCode, 4);
                }
            }
        });
    }

    /**
     * 修改交易密码
     */
    private void ModifyBankPwd() {
        parm = new RequestParams();
        parm.put("payPwd", DesUtils.encrypt(strBankPwd, "PLACEHOLDER_DES_KEY"));
        // The code from the first step accompanies the new password, which is DES-encrypted with
        // the same key string used on the login-password screen.
        parm.put("code", strCode);
        asyncHttpRequestClient.post("http://api.app-server.example:8888/cb-api/api/account/modifypaypwd", parm, new JSONObjectResponseHandler(this, true) {
            @Override
            public void onJsonOk(String response) {
                Gson gson = new Gson();
                DataBoolean data = gson.fromJson(response, DataBoolean.class);
                if (data.isData()) {
                    CommonUtils.ToastEmailMsg(mContext, "修改失败");
                } else {
                    CommonUtils.ToastEmailSuccess(mContext, "修改成功");
                    // RESULT_OK tells this screen's caller that the trading password changed.
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops the background ticks once the activity is gone; otherwise they
        // would keep posting to handler.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for request 4 continues; a cancelled MyBankPwdActivity leaves
        // strBankPwd unset and sends nothing.
        if (requestCode==4&&resultCode==RESULT_OK){
            strBankPwd = data.getStringExtra("payPwd");
            ModifyBankPwd();
        }
    }
}
