/*
 * Shows a message centre with three entries. Tapping one opens WebActivity with that entry's page
 * address and an empty name, and the return icon closes the screen. One Intent is built in
 * onCreate and reused by every entry, with its extras overwritten before each launch.
 */
package com.cb.fenxiangjia.cb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cb.fenxiangjia.R;
import com.cb.fenxiangjia.cb.base.BaseActivity;

public class MessageActivity extends BaseActivity {

    @Bind(R.id.image_return)
    ImageView imageReturn;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_right)
    TextView textRight;
    @Bind(R.id.image_right)
    ImageView imageRight;
    @Bind(R.id.hangzhou)
    LinearLayout hangzhou;
    @Bind(R.id.wenzhou)
    LinearLayout wenzhou;
    @Bind(R.id.shiyuan)
    LinearLayout shiyuan;
    private Intent webIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        textTitle.setText("消息中心");
        // Built once and shared. Each click overwrites the same "url" and "name" keys, so every
        // launch carries only the values of the entry tapped.
        webIntent = new Intent(this, WebActivity.class);
    }

    /**
     * Left empty, because all setup happens in onCreate.
     */
    @Override
    public void init() {

    }

    /**
     * The return icon and the three entries share this handler and are told apart by view id.
     */
    @OnClick({R.id.image_return, R.id.hangzhou, R.id.wenzhou, R.id.shiyuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_return:
                finish();
                break;
            case R.id.hangzhou:
                webIntent.putExtra("url", "http://news.example/news/gongshuqu.html");
                // Every entry sends an empty "name" along with its address.
                webIntent.putExtra("name", "");
                startActivityForResult(webIntent, 0);
                break;
            case R.id.wenzhou:
                webIntent.putExtra("url", "http://news.example/news/luchengqu.html");
                webIntent.putExtra("name", "");
                startActivityForResult(webIntent, 0);
                break;
            case R.id.shiyuan:
                webIntent.putExtra("url", "http://news.example/news/duihuan10.html");
                webIntent.putExtra("name", "");
                startActivityForResult(webIntent, 0);
                break;

        }
    }
}
