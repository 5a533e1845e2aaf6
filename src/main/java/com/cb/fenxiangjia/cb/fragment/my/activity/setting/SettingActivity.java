/*
 * Shows the settings screen with the version and customer-service details, plus rows for rating
 * the app, feedback, help, about, calling service and logging out. Row taps arrive through
 * onClick, which either opens a page directly or, for call and logout, shows a confirmation popup.
 * The popup reports its choice through popWindowClick, which is created in init, so init must run
 * before any tap. loginout asks the server to end the session and, depending on the reply, clears
 * stored cookies, the login flag and the cached user before returning to the main screen.
 */
package com.cb.fenxiangjia.cb.fragment.my.activity.setting;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cb.fenxiangjia.R;
import com.cb.fenxiangjia.cb.base.BaseActivity;
import com.cb.fenxiangjia.common.bean.DataBoolean;
import com.cb.fenxiangjia.common.contants.PopBean;
import com.cb.fenxiangjia.common.parse.JSONObjectResponseHandler;
import com.cb.fenxiangjia.common.utils.CommonUtils;
import com.cb.fenxiangjia.common.utils.JumpClick;
import com.cb.fenxiangjia.common.utils.PopWindowUtils;
import com.cb.fenxiangjia.common.utils.PreUtils;
import com.google.gson.Gson;
import com.loopj.android.http.PersistentCookieStore;

public class SettingActivity extends BaseActivity {
    @Bind(R.id.setting_version)
    TextView settingVersion;
    @Bind(R.id.service_tel)
    TextView serviceTel;
    @Bind(R.id.service_time)
    TextView serviceTime;
    /**
     * This fresh PopBean's isKefu() decides in init whether the service phone and hours are filled
     * in, while the values themselves are static.
     */
    private PopBean popBean = new PopBean();
    private PersistentCookieStore myCookieStore;
    JumpClick.PopWindowClick popWindowClick;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        init();
    }

    @Override
    public void init() {
        setTit("设置");
        settingVersion.setText("1.0");
        // The popup passes true for the call-service choice and false otherwise, which here means
        // logout.
        popWindowClick = new JumpClick.PopWindowClick() {
            @Override
            public void toCheck(boolean isCallserver) {
                if (isCallserver) {
                    callService();
                } else {
                    loginout();

                }

            }
        };
        if (popBean.isKefu()) {
            serviceTel.setText(PopBean.KeFuPhone);
            serviceTime.setText("服务时间：" + PopBean.KeFuBegin + "~" + PopBean.KeFuFinish);
        }

    }

    @OnClick({R.id.setting_aboutus, R.id.call_service,R.id.setting_help, R.id.setting_comment, R.id.setting_feedback, R.id.setting_loginout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.setting_comment:
                // The market: scheme asks an installed app store to open this package's details
                // page.
                String url = "market://details?id=" + getPackageName();
                Intent in = new Intent(Intent.ACTION_VIEW);
                in.setData(Uri.parse(url));
                // startActivity throws ActivityNotFoundException when no app handles the market
                // link, so a toast is shown instead of a crash.
                try {
                    startActivity(in);
                } catch (ActivityNotFoundException e) {
                    CommonUtils.ToastEmailMsg(mContext, "请先安装应用市场");
                }
                break;
            case R.id.setting_feedback:
                intentnull(FeedbackActivity.class);
                break;
            case R.id.call_service:
                // Call and logout share one popup method. The PopBean constant picks the popup's
                // content, and the outcome comes back through popWindowClick.
                PopWindowUtils.getInstance().showBusnissStatusPopWinds(mContext, PopBean.KeFu, popWindowClick);
                break;
            case R.id.setting_help:
                intentUrl("http://www.company.example:8888/cb-static/static/go2helpcenter","帮助中心");
                break;
            case R.id.setting_aboutus:
                intentUrl("http://www.company.example:8888/cb-static/aboutus","关于我们");
                break;
            case R.id.setting_loginout:
                PopWindowUtils.getInstance().showBusnissStatusPopWinds(mContext, PopBean.LoginOut, popWindowClick);
                break;


            default:
                break;
        }
    }

    /**
     * 退出登录
     */
    private void loginout() {
        asyncHttpRequestClient.get("http://www.company.example:8888/cb-api/api/user/logout", new JSONObjectResponseHandler(this, true) {
            @Override
            public void onJsonOk(String json) {
                if (!new Gson().fromJson(json, DataBoolean.class).isData()) {
                    // PersistentCookieStore keeps cookies in shared preferences, so clearing a new
                    // instance removes the persisted session cookies.
                    myCookieStore = new PersistentCookieStore(mContext);
                    myCookieStore.clear();
                    PreUtils.setBoolean(mContext, "isLogin", false);
                    userBean = null;
                    // Writing null into the cache overwrites the saved user, so it is not restored
                    // later.
                    aCache.put("userBean", userBean);
                    finish();
                    intentMain(0);

                } else {
                    CommonUtils.ToastEmailMsg(mContext, "登出失败，请联系客服");
                }
            }
        });
    }
}
