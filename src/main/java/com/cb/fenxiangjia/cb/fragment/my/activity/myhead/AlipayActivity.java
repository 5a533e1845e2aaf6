/*
 * Screen for binding an Alipay account. If the user already has one bound, the entry area is
 * hidden and the stored name and number are shown instead. Otherwise two text watchers copy the
 * name and account fields into strName and strNo, and the bind button is enabled only while both
 * are non-empty. A click checks the name with RegexUtils.checkChinese, then posts both values; on
 * a successful reply the screen returns RESULT_OK to its caller and closes.
 */
package com.cb.fenxiangjia.cb.fragment.my.activity.myhead;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.cb.fenxiangjia.common.parse.AsyncHttpRequestClient;
import com.cb.fenxiangjia.common.parse.JSONObjectResponseHandler;
import com.cb.fenxiangjia.common.utils.CommonUtils;
import com.cb.fenxiangjia.common.utils.RegexUtils;
import com.cb.fenxiangjia.common.utils.StringUtils;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;

/**
 * 绑定支付宝
 */
public class AlipayActivity extends BaseActivity {

    @Bind(R.id.alipay_name)
    CleanableEditText alipayName;
    @Bind(R.id.alipay_no)
    CleanableEditText alipayNo;
    @Bind(R.id.alipay_bound)
    Button alipayBound;
    @Bind(R.id.alipay_notly)
    LinearLayout alipayNotly;
    @Bind(R.id.ali_name)
    TextView aliName;
    @Bind(R.id.ali_no)
    TextView aliNo;


    /**
     * Copies of the field text kept current by the watchers, so onClick and boundAlipay read plain
     * strings. Both start empty, which keeps the button off until each field has been typed into.
     */
    private String strName = "";     //绑定名字
    private String strNo = "";   //绑定账号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alipay);
        ButterKnife.bind(this);

        init();
    }

    @Override
    public void init() {

        setTit("绑定支付宝");
        // The button starts in the off state, and the watchers below recompute it on every edit.
        setSure(false, alipayBound);


        // Already bound: hides the entry layout and shows the stored name and number in the
        // labels.
        if (userBean.isBlindAlipay()) {
            alipayNotly.setVisibility(View.GONE);
            aliName.setText(userBean.getAlipayName());
            aliNo.setText(userBean.getAlipayNo());
        }


        alipayName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                strName = alipayName.getText().toString();

                // Reads the other field's copied value as well, so the button turns on once both
                // are filled. For example, name "x" with an empty number stays off, and clearing
                // either field turns the button off again.
                setSure(StringUtils.isNotEmpty(strNo) && StringUtils.isNotEmpty(strName), alipayBound);

            }
        });


        alipayNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                strNo = alipayNo.getText().toString();

                setSure(StringUtils.isNotEmpty(strNo) && StringUtils.isNotEmpty(strName), alipayBound);

            }
        });
    }

    @OnClick(R.id.alipay_bound)
    public void onClick() {
        // The name must pass checkChinese before any request is made; a name that fails shows a
        // toast and nothing is sent.
        if (RegexUtils.checkChinese(strName)) {
            boundAlipay();
        } else {
            CommonUtils.ToastEmailMsg(mContext,"请填写正确的名字");
        }
    }


    /**
     * 绑定支付宝接口
     */
    private void boundAlipay() {

        // parm is an inherited field that is replaced on each call, so this request carries just
        // these two values.
        parm = new RequestParams();
        parm.put("alipayNo", strNo);
        parm.put("alipayName", strName);
        AsyncHttpRequestClient.post("http://www.api.example:8888/cb-api/api/user/addalipay", parm, new JSONObjectResponseHandler(this, true) {
            @Override
            public void onJsonOk(String json) {

                DataBoolean dataBoolean = new Gson().fromJson(json, DataBoolean.class);

                // A false data flag in the reply is treated as success. The result is set before
                // finish, so the caller's onActivityResult sees RESULT_OK. A true flag keeps the
                // screen open with a failure toast.
                if (!dataBoolean.isData()) {
                    CommonUtils.ToastEmailSuccess(mContext,"绑定成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    CommonUtils.ToastEmailMsg(mContext,"绑定失败");
                }
            }
        });

    }
}
