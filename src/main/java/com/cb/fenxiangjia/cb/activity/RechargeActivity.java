/*
 * Screen for redeeming a code as fuel-card credit, phone credit or mobile data, chosen by the
 * "type" string extra. onCreate maps that extra to the type field and sets the title, the number
 * label and the background to match. A tap on the exchange button runs checkInfo, which validates
 * both inputs before postData sends them as a form POST, together with the phone number stored in
 * preferences. The response arrives on an OkHttp background thread, so each toast and finish is
 * posted back through runOnUiThread. The type field is set once in onCreate and read by both
 * checkInfo and postData.
 */
package com.cb.fenxiangjia.cb.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.cb.fenxiangjia.cb.modle.RechargeModle;
import com.cb.fenxiangjia.cb.utils.GsonUtils;
import com.cb.fenxiangjia.common.utils.PreUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 说明：话费兑换  流量兑换 油卡兑换
 */

public class RechargeActivity extends BaseActivity {
    private static final String TAG = "RechargeActivity";
    @Bind(R.id.image_return)
    ImageView imageReturn;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_right)
    TextView textRight;
    @Bind(R.id.image_right)
    ImageView imageRight;
    @Bind(R.id.et_number)
    EditText etNumber;
    @Bind(R.id.et_key)
    EditText etKey;
    @Bind(R.id.bt_duihuan)
    Button btDuihuan;
    @Bind(R.id.tv_number_name)
    TextView tvNumberName;
    @Bind(R.id.tv_key_name)
    TextView tvKeyName;
    @Bind(R.id.iv_bg)
    ImageView ivBg;
    /**
     * Only assigned for extra values "1", "2" and "3". It is sent unchanged as the "type" form
     * field.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        ButterKnife.bind(this);
        // Example: an extra of "2" sets type to "2", titles the screen for phone credit, labels
        // the number field as a phone number and shows the phone-credit background.
        String typeStr = getIntent().getStringExtra("type");
        if (typeStr.equals("1")) {
            type = "1";
            textTitle.setText("油卡兑换");
            tvNumberName.setText("请输入中石油油卡号");
            ivBg.setBackgroundDrawable(getResources().getDrawable(R.mipmap.youkabg));
        } else if (typeStr.equals("2")) {
            type = "2";
            textTitle.setText("话费兑换");
            tvNumberName.setText("请输入手机号");
            ivBg.setBackgroundDrawable(getResources().getDrawable(R.mipmap.huafeibg));

        } else if (typeStr.equals("3")) {
            type = "3";
            textTitle.setText("流量兑换");
            tvNumberName.setText("请输入手机号");
            ivBg.setBackgroundDrawable(getResources().getDrawable(R.mipmap.liuliangbg));
        }


    }

    /**
     * The binder routes both ids here. Back closes the screen; exchange validates the form and, if
     * it passes, submits.
     */
    @OnClick({R.id.image_return, R.id.bt_duihuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_return:
                finish();
                break;
            case R.id.bt_duihuan:
                checkInfo();

                break;
        }
    }

    /**
     * The number field is checked first, with a prompt worded for the current type: a card number
     * for "1", a phone number for "2" and "3". The redemption code is checked next. The first
     * empty field shows its prompt and stops, so only fully filled forms reach postData.
     */
    private void checkInfo() {
        if (type.equals("1")) {
            // The number is not trimmed here, so input made only of spaces passes this check.
            if (TextUtils.isEmpty(etNumber.getText().toString())) {
                Toast.makeText(getApplicationContext(), "请输入卡号", Toast.LENGTH_SHORT).show();
                return;
            }
        } else if (type.equals("2")) {
            if (TextUtils.isEmpty(etNumber.getText().toString())) {
                Toast.makeText(getApplicationContext(), "请输入手机号", Toast.LENGTH_SHORT).show();
                return;
            }
        } else if (type.equals("3")) {
            if (TextUtils.isEmpty(etNumber.getText().toString())) {
                Toast.makeText(getApplicationContext(), "请输入手机号", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // This check applies to every type. The code is trimmed only when it is sent, so a code
        // made of spaces passes here but goes out empty.
        if (TextUtils.isEmpty(etKey.getText().toString())) {
            Toast.makeText(getApplicationContext(), "请输入兑换码", Toast.LENGTH_SHORT).show();
            return;
        }
        postData();
    }

    private void postData() {
        // A new client is built for each submission.
        OkHttpClient okHttpClient = new OkHttpClient();
        String phone = PreUtils.getString(getApplicationContext(), "phone");
        // The form carries the stored account phone, the card or phone number exactly as typed,
        // the trimmed code and the type.
        FormBody requestBody = new FormBody.Builder()
                .add("phone", phone)
                .add("card_num", etNumber.getText().toString())
                .add("card_key", etKey.getText().toString().trim())
                .add("type", type)
                .build();
        Log.e(TAG, "phone" + phone + "card_num" + etNumber.getText().toString() + "type" + type);
        Request request = new Request.Builder()
                .url("http://app-server.example/app/yk_recharge")
                .post(requestBody)
                .build();
        // enqueue returns at once. Neither callback runs on the main thread, which is why all UI
        // work is wrapped in runOnUiThread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), "请求失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read in full into a string before parsing. OkHttp allows a response
                // body to be read only once.
                final String str = response.body().string();
                final RechargeModle rechar = GsonUtils.GsonToBean(str, RechargeModle.class);
                // A code of 0 counts as success: the server's data text is shown and the screen
                // closes. Any other code shows the server's text and leaves the form open for
                // another try.
                if (rechar != null && rechar.getCode() == 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getApplicationContext(), rechar.getData(), Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // If the body could not be parsed, a generic failure message is shown
                            // instead of server text.
                            Toast.makeText(getApplicationContext(), rechar != null ? rechar.getData() : "请求失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
    }

    /**
     * Left empty; all setup happens in onCreate.
     */
    @Override
    public void init() {

    }
}
