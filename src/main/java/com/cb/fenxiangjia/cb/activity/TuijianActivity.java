/*
 * Collects a referrer's mobile number and checks it on the device. On submit, an empty trimmed
 * number is rejected, then a number that MyUtils.isMobile refuses. Otherwise the screen shows a
 * pending-review message and closes.
 */
package com.cb.fenxiangjia.cb.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cb.fenxiangjia.R;
import com.cb.fenxiangjia.cb.base.BaseActivity;
import com.cb.fenxiangjia.cb.utils.MyUtils;

/**
 * 说明：提交推荐人
 */

public class TuijianActivity extends BaseActivity {
    @Bind(R.id.image_return)
    ImageView imageReturn;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_right)
    TextView textRight;
    @Bind(R.id.image_right)
    ImageView imageRight;
    @Bind(R.id.tv_number_name)
    TextView tvNumberName;
    @Bind(R.id.et_number)
    EditText etNumber;
    @Bind(R.id.bt_duihuan)
    Button btDuihuan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuijian);
        ButterKnife.bind(this);
        textTitle.setText("好友推荐福利");
    }

    @OnClick({R.id.image_return, R.id.bt_duihuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_return:
                finish();
                break;
            case R.id.bt_duihuan:
                // The text is trimmed first, so input of only spaces gets the empty-number prompt
                // rather than the format error.
                if (TextUtils.isEmpty(etNumber.getText().toString().trim())) {
                    Toast.makeText(getApplicationContext(), "请输入推荐人手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The same trimmed text is checked, so leading or trailing spaces do not fail the
                // format check.
                if (!MyUtils.isMobile(etNumber.getText().toString().trim())) {
                    Toast.makeText(getApplicationContext(), "手机号格式不正确", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Passing both checks only shows the confirmation and closes the screen. This
                // method sends the number nowhere.
                Toast.makeText(getApplicationContext(), "提交成功，请等待审核", Toast.LENGTH_SHORT).show();
                finish();
                break;
        }
    }

    /**
     * Left empty; setup happens in onCreate.
     */
    @Override
    public void init() {

    }
}
