/*
 * Runs a two-step phone number change. The user first confirms the current number with an SMS or
 * voice code, then enters a new number and its code, and the change is posted only after both
 * checks pass. Text watchers set up in init copy the user's input into shared string fields. The
 * isNext flag and the visibility of the two layouts record which step is showing. Each send starts
 * a Timer whose one-second ticks post messages to a main-thread Handler, which counts a per-number
 * label down from 60 and restores the send buttons at zero. checkCode uses the phone it receives
 * to decide whether a successful check moves to step two or calls modifyPhone.
 */
package com.cb.fenxiangjia.cb.fragment.my.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cb.fenxiangjia.R;
import com.cb.fenxiangjia.cb.base.BaseActivity;
import com.cb.fenxiangjia.cb.review.CleanableEditText;
import com.cb.fenxiangjia.common.bean.DataBoolean;
import com.cb.fenxiangjia.common.contants.PopBean;
import com.cb.fenxiangjia.common.contants.SendCodeBean;
import com.cb.fenxiangjia.common.parse.AsyncHttpRequestClient;
import com.cb.fenxiangjia.common.parse.JSONObjectResponseHandler;
import com.cb.fenxiangjia.common.utils.CommonUtils;
import com.cb.fenxiangjia.common.utils.JumpClick;
import com.cb.fenxiangjia.common.utils.NoDoubleClickUtils;
import com.cb.fenxiangjia.common.utils.PopWindowUtils;
import com.cb.fenxiangjia.common.utils.StringUtils;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 在设置页面修改手机号码
 */
public class ModifyPhoActivity extends BaseActivity {

    @Bind(R.id.modifyphone_phone)
    TextView modifyPhone;
    @Bind(R.id.modifyphone_sendcode)
    TextView modifySendcode;
    @Bind(R.id.modifyphone_voicecode)
    TextView modifyVoicecode;
    @Bind(R.id.modifyphone_code)
    CleanableEditText modifyCode;
    @Bind(R.id.modifyphone_newphone)
    CleanableEditText modifyNewPhone;
    @Bind(R.id.modifyphone_next)
    Button modifyNext;
    @Bind(R.id.modifyphone_old)
    LinearLayout modifyphoneOld;
    @Bind(R.id.modifyphone_new_sendcode)
    TextView modifyphoneNewSendcode;
    @Bind(R.id.modifyphone_new_voicecode)
    TextView modifyphoneNewVoicecode;
    @Bind(R.id.modifyphone_newcode)
    CleanableEditText modifyphoneNewcode;
    @Bind(R.id.modifyphone_sure)
    Button modifyphoneSure;
    @Bind(R.id.modifyphone_new)
    LinearLayout modifyphoneNew;
    @Bind(R.id.text_title)
    TextView textTitle;

    /**
     * isNext is true while the old-number step is showing. The return button and the back key both
     * use it to choose between closing the screen and going back to step one.
     */
    private boolean isNext = true;//如果是在输入原手机号的页面，则退出，否则，回到上一步
    String strCode = "";//输入的code
    String strOldPhone = "";//原手机号
    String strNewPhone = "";//输入的新手机号
    String strNewCode = "";//输入的新手机号验证码

    /**
     * There is one timer per number, so the two countdowns run independently. Each send stores a
     * new Timer in the field, and onDestroy cancels whichever timers the fields hold at that
     * point.
     */
    private Timer timerOld, timerNew;
    /**
     * These hold the seconds left. The handler shows the value and then decrements it. Starting
     * from 60, ticks 1 to 60 show 60s down to 1s, and tick 61 shows the retry text and resets the
     * count to 60.
     */
    private int timeOld = 60, timeNew = 60;
    /**
     * This no-argument Handler is created with the activity on the main thread, so handleMessage
     * runs there. The TimerTask bodies run on the timer's own thread and touch no views, so they
     * only post a what code to this handler.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // what 0 drives the old-number label and buttons, and what 1 drives the new-number
            // ones. Any other value is ignored.
            switch (msg.what) {
                case 0://原手机号计时器
                    if (timeOld > 0) {
                        modifySendcode.setText(timeOld + "s");
                        timeOld--;
                    } else {
                        modifySendcode.setText("重新获取");
                        // This is the same setSendCode(true, ...) call that init makes. It
                        // reverses the setSendCode(false, ...) call that sendCode makes before
                        // starting the timer.
                        setSendCode(true, modifySendcode, modifyVoicecode);
                        // The count is reset before the timer is cancelled, so the next send
                        // starts again from 60.
                        timeOld = 60;
                        if (null != timerOld) {
                            timerOld.cancel();
                        }
                    }
                    break;
                case 1://新手机号计时器
                    if (timeNew > 0) {
                        modifyphoneNewSendcode.setText(timeNew + "s");
                        timeNew--;
                    } else {//时间完了
                        modifyphoneNewSendcode.setText("重新获取");
                        setSendCode(true, modifyphoneNewSendcode, modifyphoneNewVoicecode);
                        timeNew = 60;
                        if (null != timerNew) {
                            timerNew.cancel();
                        }
                    }
                    break;
            }
        }

    };
    /**
     * sendCode overwrites codeUrl before every request. getCode reads it both as the URL to post
     * to and to choose the toast wording.
     */
    private String codeUrl = "http://www.app.example:8888/cb-api/api/sms/sendcode";
    private PopBean popBean = new PopBean();
    /**
     * This is assigned in init and handed to the pop window shown from the forget-phone click. Its
     * callback ignores isCheck and calls callService.
     */
    JumpClick.PopWindowClick popWindowClick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because the binder looks up views in it.
        // init then relies on the bound fields.
        setContentView(R.layout.activity_modifyphone);
        ButterKnife.bind(this);
        init();
    }

    @OnClick({R.id.modifyphone_sendcode, R.id.modifyphone_voicecode, R.id.modifyphone_new_sendcode,
            R.id.modifyphone_new_voicecode, R.id.modifyphone_next, R.id.modifyphone_sure, R.id.modifyphone_forgetphone, R.id.image_return})
    public void onClick(View view) {
        // Every branch below runs only when NoDoubleClickUtils.isNotDoubleClick() returns true.
        // Otherwise the click does nothing.
        if (NoDoubleClickUtils.isNotDoubleClick()) {
            switch (view.getId()) {
                case R.id.modifyphone_sendcode:
                    sendCode(true, false);
                    break;
                case R.id.modifyphone_voicecode:
                    sendCode(true, true);
                    break;
                case R.id.modifyphone_new_sendcode:
                    sendCode(false, false);
                    break;
                case R.id.modifyphone_new_voicecode:
                    sendCode(false, true);
                    break;
                case R.id.modifyphone_next:
                    // In step one only the code is checked here. The phone sent is the stored old
                    // number, which the user never types.
                    if (!checkstrCode(strCode))
                        return;
                    checkCode(strOldPhone, strCode);
                    break;
                case R.id.modifyphone_sure:
                    // In step two the new code and the new number must both pass before the check
                    // request is sent.
                    if (!checkstrCode(strNewCode) || !checkMobile(strNewPhone))
                        return;
                    checkCode(strNewPhone, strNewCode);
                    break;
                case R.id.modifyphone_forgetphone:
                    PopWindowUtils.getInstance().showBusnissStatusPopWinds(mContext, PopBean.KeFu, popWindowClick);
                    break;
                case R.id.image_return:
                    // This is the same two-way choice that onKeyDown makes for the back key.
                    if (isNext) {
                        finish();
                    } else {
                        modifyphoneOld.setVisibility(View.VISIBLE);
                        modifyphoneNew.setVisibility(View.GONE);
                        isNext = true;
                    }
                    break;
            }
        }
    }

    /**
     * isVoice picks the endpoint and isOld picks the number, buttons, timer and message code. The
     * number is validated first, so a rejected number starts no countdown and sends nothing.
     * Example: the new-number voice button calls sendCode(false, true), which validates
     * strNewPhone, disables the new pair, starts timerNew ticking with what 1, and posts to the
     * voice endpoint.
     */
    private void sendCode(boolean isOld, boolean isVoice) {
        if (isVoice)
            codeUrl = "http://www.app.example:8888/cb-api/api/sms/sendvoice";
        else
            codeUrl = "http://www.app.example:8888/cb-api/api/sms/sendcode";
        if (isOld) {//原手机号
            if (!checkMobile(strOldPhone)) return;
            setSendCode(false, modifySendcode, modifyVoicecode);
            // The countdown starts at once, with no delay before the first tick, and runs no
            // matter what result the request later returns.
            timerOld = new Timer();
            timerOld.schedule(new TimerTask() {
                @Override
                public void run() {
                    Message message = Message.obtain();
                    message.what = 0;
                    handler.sendMessage(message);
                }
            }, 0, 1000);
            getCode(strOldPhone);
        } else {//新手机号
            if (!checkMobile(strNewPhone)) return;
            setSendCode(false, modifyphoneNewSendcode, modifyphoneNewVoicecode);
            timerNew = new Timer();
            timerNew.schedule(new TimerTask() {
                @Override
                public void run() {
                    Message message = Message.obtain();
                    message.what = 1;
                    handler.sendMessage(message);
                }
            }, 0, 1000);
            getCode(strNewPhone);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result of RESULT_OK for request code 4 is passed back to this screen's own caller, and
        // the screen closes.
        if (requestCode == 4 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * The type is chosen by comparing the phone with the user's stored number. In step one the
     * phone is strOldPhone and a success reveals the new-number layout. In step two the phone is
     * strNewPhone and a success goes on to modifyPhone.
     */
    private void checkCode(final String phone, final String code) {
        parm = new RequestParams();
        parm.put("mobile", phone);
        parm.put("type", phone.equals(userBean.getPhone()) ? SendCodeBean.ModifyPhoneOld : SendCodeBean.ModifyPhoneNew);
        parm.put("code", code);
        AsyncHttpRequestClient.post("http://www.app.example:8888/cb-api/api/sms/checkcode", parm, new JSONObjectResponseHandler(this, true) {
            @Override
            public void onJsonOk(String json) {
                DataBoolean dataBoolean = new Gson().fromJson(json, DataBoolean.class);
                // A true isData() is treated as failure and false as success. modifyPhone and
                // getCode read the flag the same way.
                if (dataBoolean.isData()) {
                    CommonUtils.ToastEmailMsg(mContext, "请输入正确的验证码");
                } else {//页面跳转
                    if (phone.equals(strNewPhone))
                        modifyPhone();
                    else {
                        modifyphoneOld.setVisibility(View.GONE);
                        modifyphoneNew.setVisibility(View.VISIBLE);
                        // Setting isNext to false makes the return button and the back key go back
                        // to step one instead of closing.
                        isNext = false;
                    }
                }
            }
        });
    }

    /**
     * 修改手机号码
     */
    private void modifyPhone() {
        // Both codes are sent together. strCode still holds the step-one code, because only its
        // text watcher changes it.
        parm = new RequestParams();
        parm.put("newPhone", strNewPhone);
        parm.put("oldCode", strCode);
        parm.put("newCode", strNewCode);
        AsyncHttpRequestClient.post("http://www.app.example:8888/cb-api/api/user/modifyphone", parm, new JSONObjectResponseHandler(this, true) {
            @Override
            public void onJsonOk(String json) {
                DataBoolean dataBoolean = new Gson().fromJson(json, DataBoolean.class);
                // As in checkCode, a false isData() means success. The toast is shown and the
                // screen closes.
                if (!dataBoolean.isData()) {
                    CommonUtils.ToastEmailSuccess(mContext, "修改成功");
                    finish();
                } else {
                    CommonUtils.ToastEmailMsg(mContext, "修改失败");
                }
            }

        });
    }

    /**
     * The type is again derived by comparing the number with userBean.getPhone(), so the same
     * method serves both steps.
     */
    private void getCode(String mobile) {
        parm = new RequestParams();
        parm.put("mobile", mobile);
        parm.put("type", mobile.equals(userBean.getPhone()) ? SendCodeBean.ModifyPhoneOld : SendCodeBean.ModifyPhoneNew);// 3修改原手机号,4新手机号
        AsyncHttpRequestClient.post(codeUrl, parm, new JSONObjectResponseHandler(this, true) {
            @Override
            public void onJsonOk(String json) {
                DataBoolean dataBoolean = new Gson().fromJson(json, DataBoolean.class);
                // The toast wording for SMS or voice depends on codeUrl as it stands when the
                // reply arrives, compared with the SMS endpoint literal.
                if (dataBoolean.isData())
                    CommonUtils.ToastEmailMsg(mContext, codeUrl == "http://www.app.example:8888/cb-api/api/sms/sendcode" ? "短信发送失败" : "语音发送失败");
                else
                    CommonUtils.ToastEmailSuccess(mContext, codeUrl == "http://www.app.example:8888/cb-api/api/sms/sendcode" ? "短信发送成功，请注意查收" : "发送语音成功，请注意接听");
            }

        });
    }

    @Override
    public void init() {
        textTitle.setText("修改手机号");
        if (StringUtils.isNotEmpty(userBean)) {
            strOldPhone = userBean.getPhone();
            modifyPhone.setText(userBean.getTel());
        }
        // To start with, the old-number send pair is set with true and the next button with false.
        // The next button is only re-evaluated by the code watcher.
        setSendCode(true, modifySendcode, modifyVoicecode);
        setSure(false, modifyNext);
        popWindowClick = new JumpClick.PopWindowClick() {
            @Override
            public void toCheck(boolean isCheck) {
                callService();
            }
        };
        modifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The code is trimmed, and next is enabled only at exactly six characters. For
                // example, "123456" enables it, while "12345" or seven characters disable it.
                strCode = modifyCode.getText().toString().trim();
                setSure(strCode.length() == 6, modifyNext);
            }
        });
        modifyNewPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Unlike the code fields' values elsewhere in this screen's checks, the new number
                // is stored untrimmed, and checkMobile later validates it as stored.
                strNewPhone = modifyNewPhone.getText().toString();
                // The sure button needs both the new code and the new number to be non-empty.
                setSure(StringUtils.isNotEmpty(strNewCode) && StringUtils.isNotEmpty(strNewPhone), modifyphoneSure);
            }
        });
        modifyphoneNewcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                strNewCode = modifyphoneNewcode.getText().toString();
                // Only strNewCode is tested here. The sure branch of onClick still runs
                // checkMobile on the number before sending.
                setSure(StringUtils.isNotEmpty(strNewCode), modifyphoneSure);
            }
        });
        popBean.isKefu();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from reaching the handler after the screen is gone. A
        // null field means that countdown was never started.
        super.onDestroy();
        if (null != timerOld) {
            timerOld.cancel();
        }
        if (null != timerNew) {
            timerNew.cancel();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In step one finish() is called, and the layouts are still reset afterwards. In step two
        // only the reset applies, which returns to the old-number step. The method returns false
        // in every case.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (isNext) {
                finish();
            }
            modifyphoneOld.setVisibility(View.VISIBLE);
            modifyphoneNew.setVisibility(View.GONE);
            isNext = true;
        }

        return false;
    }
}
