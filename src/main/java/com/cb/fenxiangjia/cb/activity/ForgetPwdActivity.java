/*
 * Runs the forgotten-password screen: the user enters a phone number, requests an SMS or voice
 * code, then types the code and a new password twice. Text watchers copy each field into static
 * strings and refresh the code and confirm buttons, and OnClick dispatches the three buttons.
 * Requesting a code starts a one-second Timer whose ticks drive a 60-second countdown through
 * handler while GetCode posts to the chosen endpoint. Confirming validates the inputs, then chains
 * two requests: CheckCode verifies the code, and only then does forgetPwd submit the encrypted new
 * password and finish with RESULT_OK.
 */
package com.cb.fenxiangjia.cb.activity;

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
import com.cb.fenxiangjia.common.parse.AsyncHttpRequestClient;
import com.cb.fenxiangjia.common.parse.JSONObjectResponseHandler;
import com.cb.fenxiangjia.common.utils.CommonUtils;
import com.cb.fenxiangjia.common.utils.DesUtils;
import com.cb.fenxiangjia.common.utils.NoDoubleClickUtils;
import com.cb.fenxiangjia.common.utils.StringUtils;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;

import java.util.Timer;
import java.util.TimerTask;

public class ForgetPwdActivity extends BaseActivity {
    /**
     * These four values are static, so they belong to the class rather than one screen and can be
     * read by the static isSure; each is refreshed only when its field's text changes.
     */
    private static String strCode = "";
    private static String strPassWord = "";
    private static String strPhone = "";
    private static String strRePwd = "";
    @Bind({R.id.forget_code})
    CleanableEditText forgetCode;
    @Bind({R.id.forget_getcode})
    TextView forgetGetcode;
    @Bind({R.id.forget_password})
    CleanableEditText forgetPassword;
    @Bind({R.id.forget_password2})
    CleanableEditText forgetPassword2;
    @Bind({R.id.forget_phone})
    CleanableEditText forgetPhone;
    @Bind({R.id.forget_sure})
    Button forgetSure;
    @Bind({R.id.forget_voicecode})
    TextView forgetVoicecode;
    private Timer timer;
    /**
     * OnClick sets this to the SMS or voice endpoint before each request, and GetCode's response
     * handler reads it again to pick its message.
     */
    private String url = "http://api.example:8888/cb-api/api/sms/sendcode";
    /**
     * Seconds left on the resend countdown; handler decrements it and restores it to 60 when the
     * countdown ends.
     */
    private int time = 60;
    // Ticks once per second to count down the resend button, then re-enables it
    private Handler handler = new Handler() {
        // Created during activity construction on the main thread, so messages run there and may
        // touch the views, which the timer thread cannot.
        @Override
        public void handleMessage(Message message) {
            // With time starting at 60, ticks 1 through 60 show 60s down to 1s; the 61st tick
            // finds 0, restores the label and buttons, resets time for the next request and stops
            // the timer.
            if (ForgetPwdActivity.this.time > 0) {
                ForgetPwdActivity.this.forgetGetcode.setText(ForgetPwdActivity.this.time + "s");
                ForgetPwdActivity.this.time--;
                return;
            }
            ForgetPwdActivity.this.forgetGetcode.setText("重新获取");
            ForgetPwdActivity.this.setSendCode(true, ForgetPwdActivity.this.forgetGetcode, ForgetPwdActivity.this.forgetVoicecode);
            ForgetPwdActivity.this.time = 60;
            if (ForgetPwdActivity.this.timer != null) {
                ForgetPwdActivity.this.timer.cancel();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgetpwd);
        ButterKnife.bind(this);
        init();
    }

    @Override
    public void init() {
        setTit("忘记密码");
        // Both code buttons start with false, and the phone watcher below switches them by whether
        // the phone field is non-empty.
        setSendCode(false, this.forgetGetcode, this.forgetVoicecode);
        this.forgetPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                ForgetPwdActivity.strPhone = ForgetPwdActivity.this.forgetPhone.getText().toString();
                ForgetPwdActivity.this.setSendCode(StringUtils.isNotEmpty(ForgetPwdActivity.strPhone), ForgetPwdActivity.this.forgetGetcode, ForgetPwdActivity.this.forgetVoicecode);
            }
        });
        // The code watcher and both password watchers share one rule: isSure is recomputed from
        // all three static strings and passed to setSure for the confirm button.
        this.forgetCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                ForgetPwdActivity.strCode = ForgetPwdActivity.this.forgetCode.getText().toString();
                ForgetPwdActivity.this.setSure(ForgetPwdActivity.isSure(), ForgetPwdActivity.this.forgetSure);
            }
        });
        this.forgetPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                ForgetPwdActivity.strPassWord = ForgetPwdActivity.this.forgetPassword.getText().toString();
                ForgetPwdActivity.this.setSure(ForgetPwdActivity.isSure(), ForgetPwdActivity.this.forgetSure);
            }
        });
        this.forgetPassword2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                ForgetPwdActivity.strRePwd = ForgetPwdActivity.this.forgetPassword2.getText().toString();
                ForgetPwdActivity.this.setSure(ForgetPwdActivity.isSure(), ForgetPwdActivity.this.forgetSure);
            }
        });
    }

    @OnClick({R.id.forget_sure, R.id.forget_getcode, R.id.forget_voicecode})
    public void OnClick(View view) {
        // When isNotDoubleClick returns false the whole click is ignored, on top of the binder's
        // debouncing.
        if (NoDoubleClickUtils.isNotDoubleClick()) {
            switch (view.getId()) {
                case R.id.forget_getcode:
                    // Nothing happens unless checkMobile accepts the stored phone. Otherwise the
                    // buttons are switched off, the countdown starts with an immediate tick and
                    // then one per second, and the SMS endpoint is chosen before GetCode.
                    if (checkMobile(strPhone)) {
                        setSendCode(false, this.forgetGetcode, this.forgetVoicecode);
                        // Each request makes a new Timer and replaces the reference; handler and
                        // onDestroy cancel whichever one the field holds.
                        this.timer = new Timer();
                        this.timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                ForgetPwdActivity.this.handler.sendEmptyMessage(0);
                            }
                        }, 0L, 1000L);
                        this.url = "http://api.example:8888/cb-api/api/sms/sendcode";
                        GetCode();
                        return;
                    }
                    return;
                case R.id.forget_voicecode:
                    // Same flow as the SMS case, differing only in the voice endpoint written to
                    // url.
                    if (checkMobile(strPhone)) {
                        setSendCode(false, this.forgetGetcode, this.forgetVoicecode);
                        this.timer = new Timer();
                        this.timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                ForgetPwdActivity.this.handler.sendEmptyMessage(0);
                            }
                        }, 0L, 1000L);
                        this.url = "http://api.example:8888/cb-api/api/sms/sendvoice";
                        GetCode();
                        return;
                    }
                    return;
                case R.id.forget_sure:
                    forget();
                    return;
                default:
                    return;
            }
        }
    }

    private void forget() {
        // Checks stop at the first failure, in order: phone, code, each password via invalidPwd,
        // then equality of the two passwords. A mismatch shows a toast; only matching passwords
        // lead to server verification of the code.
        if (checkMobile(strPhone) && checkstrCode(strCode)) {
            if (invalidPwd(strPassWord) || invalidPwd(strRePwd)) {
                return;
            }
            if (!strPassWord.equals(strRePwd)) {
                CommonUtils.ToastEmailMsg(this.mContext, "两次密码输入不一致");
            } else {
                CheckCode();
            }
        }
    }

    private void forgetPwd() {
        this.parm = new RequestParams();
        this.parm.put("phone", strPhone);
        // The new password is sent encrypted by DesUtils with the given key, alongside the phone
        // and the already verified code.
        this.parm.put("password", DesUtils.encrypt(strPassWord, "CHANGEME"));
        this.parm.put("code", strCode);
        AsyncHttpRequestClient.post("http://api.example:8888/cb-api/api/user/forgetpassword", this.parm, new JSONObjectResponseHandler(this, true) {
            @Override
            public void onJsonOk(String response) {
                // A true data flag is read as failure and keeps the screen open; false reports
                // success, returns RESULT_OK to the caller and closes the activity.
                if (new Gson().fromJson(response, DataBoolean.class).isData()) {
                    CommonUtils.ToastEmailMsg(ForgetPwdActivity.this.mContext, "修改失败");
                    return;
                }
                CommonUtils.ToastEmailSuccess(ForgetPwdActivity.this.mContext, "修改成功");
                ForgetPwdActivity.this.setResult(RESULT_OK);
                ForgetPwdActivity.this.finish();
            }
        });
    }

    /**
     * Asks the server to verify the code for this phone with the forgot-password type and calls
     * forgetPwd only when the returned data flag is false, so no reset request follows a rejected
     * code.
     */
    private void CheckCode() {
        this.parm = new RequestParams();
        this.parm.put("mobile", strPhone);
        this.parm.put("type", SendCodeBean.ForgetPwd);
        this.parm.put("code", strCode);
        AsyncHttpRequestClient.post("http://api.example:8888/cb-api/api/sms/checkcode", this.parm, new JSONObjectResponseHandler(this, true) {
            @Override
            public void onJsonOk(String response) {
                if (new Gson().fromJson(response, DataBoolean.class).isData()) {
                    CommonUtils.ToastEmailMsg(ForgetPwdActivity.this.mContext, "请输入正确的验证码");
                } else {
                    ForgetPwdActivity.this.forgetPwd();
                }
            }
        });
    }

    /**
     * Posts the phone and forgot-password type to whichever endpoint url holds, so one method
     * serves both SMS and voice codes.
     */
    private void GetCode() {
        this.parm = new RequestParams();
        this.parm.put("mobile", strPhone);
        this.parm.put("type", SendCodeBean.ForgetPwd);
        AsyncHttpRequestClient.post(this.url, this.parm, new JSONObjectResponseHandler(this, true) {
            @Override
            public void onJsonOk(String response) {
                if (new Gson().fromJson(response, DataBoolean.class).isData()) {
                    // The == compares references. It matches when url still holds the SMS literal
                    // assigned in OnClick, since equal string literals are the same interned
                    // object; any other value selects the voice message.
                    CommonUtils.ToastEmailMsg(ForgetPwdActivity.this.mContext, ForgetPwdActivity.this.url == "http://api.example:8888/cb-api/api/sms/sendcode" ? "短信发送失败" : "语音发送失败");
                } else {
                    CommonUtils.ToastEmailSuccess(ForgetPwdActivity.this.mContext, ForgetPwdActivity.this.url == "http://api.example:8888/cb-api/api/sms/sendcode" ? "短信发送成功，请注意查收" : "发送语音成功，请注意接听");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the timer thread from posting further ticks to handler once the
        // activity is destroyed.
        if (this.timer != null) {
            this.timer.cancel();
        }
    }

    public static boolean isSure() {
        // True only when the code and both passwords are non-empty; the phone is not checked here.
        // Example: code 1234 with passwords abc and abd gives true, because equality is checked
        // later in forget.
        return (strCode.isEmpty() || strPassWord.isEmpty() || strRePwd.isEmpty()) ? false : true;
    }
}
