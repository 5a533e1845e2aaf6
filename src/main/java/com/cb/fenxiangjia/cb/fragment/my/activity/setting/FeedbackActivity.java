/*
 * Feedback screen that collects a message and a phone number and posts them to the server. init
 * fills the phone from the logged-in user. Text watchers then copy each field into strContent and
 * strPhone and call setFeedbackSure to enable or disable the submit button. A click, after its own
 * checks, calls Feedback, whose response handler either closes the screen or shows a failure
 * toast.
 */
package com.cb.fenxiangjia.cb.fragment.my.activity.setting;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cb.fenxiangjia.R;
import com.cb.fenxiangjia.cb.base.BaseActivity;
import com.cb.fenxiangjia.common.bean.DataBoolean;
import com.cb.fenxiangjia.common.contants.HttpContants;
import com.cb.fenxiangjia.common.parse.AsyncHttpRequestClient;
import com.cb.fenxiangjia.common.parse.JSONObjectResponseHandler;
import com.cb.fenxiangjia.common.utils.CommonUtils;
import com.cb.fenxiangjia.common.utils.NoDoubleClickListener;
import com.cb.fenxiangjia.common.utils.StringUtils;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;

public class FeedbackActivity extends BaseActivity {

    @Bind(R.id.feedback_content)
    EditText feedbackContent;
    @Bind(R.id.feedback_phone)
    EditText feedbackPhone;
    @Bind(R.id.feedback_sub)
    Button feedbackSub;

    /**
     * Cached copies of the two fields, set by init and the watchers and read by the click check,
     * setFeedbackSure and Feedback. Both start empty rather than null.
     */
    String strPhone = "";
    String strContent = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);

        init();
    }

    @Override
    public void init() {

        setTit("意见反馈");

        if (StringUtils.isNotEmpty(userBean)) {
            strPhone = userBean.getPhone();
            // The phone watcher is only added further down, so this setText does not fire it.
            // strPhone keeps the getPhone value, not the getTel text shown, until the user edits
            // the field, and setFeedbackSure is not run here.
            feedbackPhone.setText(userBean.getTel());
        }

        feedbackSub.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The click repeats its own checks instead of trusting the button state: content
                // must be non-empty and strPhone must pass checkMobile, with no length test here.
                if (StringUtils.isNotEmpty(strContent) && checkMobile(strPhone)) {
                    Feedback();
                }
            }
        });

        feedbackContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                strContent = feedbackContent.getText().toString();
                setFeedbackSure();
            }
        });

        feedbackPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                strPhone = feedbackPhone.getText().toString();
                setFeedbackSure();
            }
        });
    }

    /**
     * Posts the content and the phone to AddFreeBack. Success (data false) toasts and closes the
     * screen; a refusal toasts and keeps it open.
     */
    private void Feedback() {
        parm = new RequestParams();
        parm.put("content", strContent);
        parm.put("phone", strPhone);
        AsyncHttpRequestClient.post(HttpContants.AddFreeBack, parm, new JSONObjectResponseHandler(this, true) {
            @Override
            public void onJsonOk(String json) {
                if (!new Gson().fromJson(json, DataBoolean.class).isData()) {
                    Toast.makeText(getApplicationContext(), "反馈成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    CommonUtils.ToastEmailMsg(mContext, "反馈失败");
                }
            }
        });
    }

    /**
     * Always disables the button first, then re-enables it only when strContent is not blank and
     * strPhone is 11 characters long and passes checkMobile. For example, content "hi" with a
     * 10-digit phone stays disabled at the length test, and whitespace-only content returns at
     * isBlank.
     */
    private void setFeedbackSure() {
        feedbackSub.setClickable(false);
        feedbackSub.setBackgroundResource(R.drawable.button_false);
        if (StringUtils.isBlank(strContent)) {
            return;
        }

        if (strPhone.length() == 11 && checkMobile(strPhone)) {
            feedbackSub.setClickable(true);
            feedbackSub.setBackgroundResource(R.drawable.button_sure);
        }

    }


}
