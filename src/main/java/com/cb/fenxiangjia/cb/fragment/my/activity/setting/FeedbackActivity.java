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
import com.cb.fenxiangjia.common.utils.NoDoubleClickListener;
import com.cb.fenxiangjia.common.utils.StringUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Feedback screen. The submit button is enabled only while the content is non-blank and the phone
 * passes the checks in setFeedbackSure.
 */
public class FeedbackActivity extends BaseActivity {

    @Bind(R.id.feedback_content)
    EditText feedbackContent;
    @Bind(R.id.feedback_phone)
    EditText feedbackPhone;
    @Bind(R.id.feedback_sub)
    Button feedbackSub;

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

        // The watchers are attached after this point, so this setText does not run
        // setFeedbackSure. The button keeps its initial state until the user edits a field.
        if (StringUtils.isNotEmpty(userBean)) {
            strPhone = userBean.getPhone();
            feedbackPhone.setText(userBean.getTel());
        }

        feedbackSub.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Content and phone are checked again at click time, in addition to the clickable
                // state that setFeedbackSure sets.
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
     * The toast and finish run after a 1000 ms delay. The TimerTask runs on the Timer's own
     * thread, so the UI work is posted to the main thread.
     */
    private void Feedback() {

        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), "反馈成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
            }
        }, 1000);

    }

    /**
     * Each edit first disables the button. It is re-enabled only when the content is not blank and
     * the phone is exactly 11 characters and passes checkMobile. Blank content returns early,
     * leaving the button disabled.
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
