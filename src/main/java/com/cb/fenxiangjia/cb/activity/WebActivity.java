/*
 * Shows a web page inside an activity. The title bar gets the "name" extra or, when that is blank,
 * every title the page reports. The "url" extra is loaded only after the WebView is configured.
 */
package com.cb.fenxiangjia.cb.activity;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cb.fenxiangjia.R;
import com.cb.fenxiangjia.cb.base.BaseActivity;
import com.cb.fenxiangjia.common.utils.StringUtils;

/**
 * 网页：标题取 extra "name"（为空时取网页自己的标题），加载 extra "url"，页面内的链接仍在本页打开。
 */
public class WebActivity extends BaseActivity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        init();
    }

    @Override
    public void init() {
        String name = getIntent().getStringExtra("name");
        setTit(name);
        webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // Setting any WebViewClient keeps link navigation inside this WebView rather than handing
        // it to an outside browser app.
        webView.setWebViewClient(new WebViewClient());
        // The page title is followed only when no name was passed, so a given name is never
        // overwritten.
        if (StringUtils.isBlank(name)) {
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    setTit(title);
                }
            });
        }
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
