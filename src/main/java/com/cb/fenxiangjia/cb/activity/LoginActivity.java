/*
 * Runs a phone-and-code login screen over OkHttp. The code button checks the trimmed phone
 * locally, posts it to the code endpoint, and starts a countdown on the button once any response
 * arrives. The login button requires both fields, posts phone and code, and on a zero result code
 * records the login in preferences and finishes with RESULT_OK. Network callbacks arrive off the
 * main thread, so toasts and the countdown raised in them are posted back with runOnUiThread.
 */
package com.cb.fenxiangjia.cb.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.cb.fenxiangjia.R;
import com.cb.fenxiangjia.cb.modle.LoginModle;
import com.cb.fenxiangjia.cb.utils.GsonUtils;
import com.cb.fenxiangjia.cb.utils.MyUtils;
import com.cb.fenxiangjia.cb.view.CountDownButtonHelper;
import com.cb.fenxiangjia.common.utils.PreUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class LoginActivity extends Activity {
    private static final String TAG = "LoginActivity";
    private Button bt_bengin;
    private Button bt_yanzhengma;
    private EditText et_phone;
    private EditText et_yanzhema;
    private boolean sendcode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ((TextView) findViewById(R.id.tv_title)).setText("登陆");
        this.et_phone = (EditText) findViewById(R.id.et_phone);
        this.et_yanzhema = (EditText) findViewById(R.id.et_yanzhema);
        this.bt_bengin = (Button) findViewById(R.id.bt_bengin);
        this.bt_yanzhengma = (Button) findViewById(R.id.bt_yanzhengma);
        this.bt_bengin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginActivity.this.checkInfo();
            }
        });
        this.bt_yanzhengma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty phone and one that MyUtils.isMobile rejects end with the same toast;
                // only a valid number reaches getcode.
                if (!TextUtils.isEmpty(LoginActivity.this.et_phone.getText().toString().trim())) {
                    if (!MyUtils.isMobile(LoginActivity.this.et_phone.getText().toString().trim())) {
                        Toast.makeText(LoginActivity.this.getApplicationContext(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        LoginActivity.this.getcode();
                        return;
                    }
                }
                Toast.makeText(LoginActivity.this.getApplicationContext(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void checkInfo() {
        // Only emptiness is checked here, phone first and then code; the phone's format is checked
        // only on the code-button path.
        if (TextUtils.isEmpty(this.et_phone.getText().toString().trim())) {
            Toast.makeText(getApplicationContext(), "请输入手机号", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(this.et_yanzhema.getText().toString().trim())) {
            Toast.makeText(getApplicationContext(), "请输入验证码", Toast.LENGTH_SHORT).show();
        } else {
            login();
        }
    }

    private void getcode() {
        // The call is queued, so getcode returns at once and the callbacks below run on an OkHttp
        // background thread.
        new OkHttpClient().newCall(new Request.Builder().url("http://app.example/app/get_code").post(new FormBody.Builder().add("phone", this.et_phone.getText().toString().trim()).build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(LoginActivity.TAG, "请求失败");
                LoginActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(LoginActivity.this.getApplicationContext(), "请求失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is logged and the countdown starts whatever the status or content, so a
                // server-side error response still starts it.
                Log.e(LoginActivity.TAG, response.body().string());
                LoginActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        LoginActivity.this.startCountDown();
                    }
                });
            }
        });
    }

    private void startCountDown() {
        this.sendcode = true;
        // The helper gets the button, a sent label, 60 and 1; when it finishes, the listener
        // restores the button's colours, label and clickability so another code can be requested.
        CountDownButtonHelper helper = new CountDownButtonHelper(this.bt_yanzhengma, "已发送", 60, 1);
        helper.setOnFinishListener(new CountDownButtonHelper.OnFinishListener() {
            @Override
            public void finish() {
                LoginActivity.this.bt_yanzhengma.setBackgroundColor(LoginActivity.this.getResources().getColor(R.color.mainbg));
                LoginActivity.this.bt_yanzhengma.setTextColor(LoginActivity.this.getResources().getColor(R.color.white));
                LoginActivity.this.bt_yanzhengma.setText("获取验证码");
                LoginActivity.this.bt_yanzhengma.setClickable(true);
            }
        });
        helper.start();
    }

    private void login() {
        new OkHttpClient().newCall(new Request.Builder().url("http://app.example/app/login").post(new FormBody.Builder().add("phone", this.et_phone.getText().toString().trim()).add("code", this.et_yanzhema.getText().toString().trim()).build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(LoginActivity.TAG, "请求失败");
                LoginActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(LoginActivity.this.getApplicationContext(), "请求失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read into res once because an OkHttp response body can be consumed
                // only once, and the same text is both logged and parsed.
                String res = response.body().string();
                Log.e(LoginActivity.TAG, res);
                final LoginModle loginModle = GsonUtils.GsonToBean(res, LoginModle.class);
                // A null parse result or any non-zero code counts as failure. The server's msg is
                // shown when a model exists, otherwise a generic failure text. loginModle is final
                // so the Runnable can capture it.
                if (loginModle == null || loginModle.getCode() != 0) {
                    LoginActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            Toast.makeText(LoginActivity.this.getApplicationContext(), loginModle != null ? loginModle.getMsg() : "请求失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                    return;
                }
                MyUtils.hind(LoginActivity.this);
                // Success stores isLogin as true and the trimmed phone through PreUtils before
                // returning RESULT_OK and closing.
                PreUtils.setBoolean(LoginActivity.this.getApplicationContext(), "isLogin", true);
                PreUtils.setString(LoginActivity.this.getApplicationContext(), "phone", LoginActivity.this.et_phone.getText().toString().trim());
                LoginActivity.this.setResult(RESULT_OK);
                LoginActivity.this.finish();
            }
        });
    }
}
