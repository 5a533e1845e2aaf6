/*
 * Shows the redemption history for the account whose phone number is stored in preferences.
 * onCreate binds the views, sets the title and calls getListData. getListData posts the phone
 * number once; on a parsed response with code 0 it fills the ListView through a RecordAdapter and
 * hides the empty-state image. Callbacks arrive off the main thread, so only the failure toast and
 * the list update are posted back with runOnUiThread.
 */
package com.cb.fenxiangjia.cb.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cb.fenxiangjia.R;
import com.cb.fenxiangjia.cb.adapter.RecordAdapter;
import com.cb.fenxiangjia.cb.base.BaseActivity;
import com.cb.fenxiangjia.cb.modle.RecordInfo;
import com.cb.fenxiangjia.cb.modle.RecordModle;
import com.cb.fenxiangjia.cb.utils.GsonUtils;
import com.cb.fenxiangjia.common.utils.PreUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 说明：  兑换记录表
 */

public class RecordListActivity extends BaseActivity {
    private static final String TAG = "RecordListActivity";
    @Bind(R.id.image_return)
    ImageView imageReturn;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_right)
    TextView textRight;
    @Bind(R.id.image_right)
    ImageView imageRight;
    @Bind(R.id.recordlist)
    ListView recordlist;
    @Bind(R.id.iv_wushuju)
    ImageView ivWushuju;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recordlist);
        ButterKnife.bind(this);
        textTitle.setText("兑换记录");
        getListData();
    }

    /**
     * Runs once per screen opening, from onCreate; nothing else reloads the list.
     */
    private void getListData() {
        OkHttpClient okHttpClient = new OkHttpClient();
        String phone = PreUtils.getString(getApplicationContext(), "phone");
        FormBody requestBody = new FormBody.Builder()
                .add("phone", phone)
                .build();
        Request request = new Request.Builder()
                .url("http://app-server.example/app/yk_money_log")
                .post(requestBody)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "请求失败", e);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), "请求失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String str = response.body().string();
                Log.e(TAG, str);
                // A body containing this "no records yet" text is skipped before JSON parsing. The
                // empty-state image stays visible and no toast is shown.
                if (str.contains("暂无充值记录")) {
                    return;
                }
                final RecordModle recordModle = GsonUtils.GsonToBean(str, RecordModle.class);
                // Unparseable bodies and nonzero codes also leave the screen as it is, without the
                // toast that a transport failure shows.
                if (recordModle == null || recordModle.getCode() != 0) {
                    return;
                }
                //网络通信线程成功建立通道之后需要解析JSON数据在UI线程更新UI
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The list is read inside the UI runnable. The adapter gets the
                        // application context rather than the activity.
                        List<RecordInfo> data = recordModle.getData();
                        recordlist.setAdapter(new RecordAdapter(getApplicationContext(), data));
                        // This is the only place the image is hidden, so the empty state shows in
                        // every outcome except a successful response.
                        ivWushuju.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    /**
     * The binder calls this with no view argument, and it only closes the screen.
     */
    @OnClick(R.id.image_return)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void init() {

    }
}
