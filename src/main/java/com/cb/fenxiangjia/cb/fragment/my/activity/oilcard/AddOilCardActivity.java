/*
 * Lets the user enter an oil card number and reserved phone, pick the card brand, and post them to
 * the server to bind or change the card. The launch intent's "type" extra (1 first bind, 2 change,
 * 3 bill confirmation) is read in init to set the title, button text and endpoint. It is read
 * again after a successful reply to choose the result returned. Two text watchers keep strNo and
 * strPhone in step with the fields and enable confirm only while both are non-empty. onClick
 * records the brand in cardType and, after the phone check, boundOilCard posts the three values.
 */
package com.cb.fenxiangjia.cb.fragment.my.activity.oilcard;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cb.fenxiangjia.R;
import com.cb.fenxiangjia.cb.base.BaseActivity;
import com.cb.fenxiangjia.cb.review.CleanableEditText;
import com.cb.fenxiangjia.common.bean.AddOilcardBead;
import com.cb.fenxiangjia.common.bean.DataBoolean;
import com.cb.fenxiangjia.common.parse.AsyncHttpRequestClient;
import com.cb.fenxiangjia.common.parse.JSONObjectResponseHandler;
import com.cb.fenxiangjia.common.utils.CommonUtils;
import com.cb.fenxiangjia.common.utils.StringUtils;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;

/**
 * 绑定、修改加油卡
 */
public class AddOilCardActivity extends BaseActivity {
    /**
     * Default endpoint. init overwrites it for types 1 to 3, so it only stays in effect for any
     * other type value.
     */
    private String oilCardUrl = "http://www.app.example:8888/cb-api/api/user/addoilcard";    //绑定加油卡地址
    @Bind(R.id.add_oilcard_shihua_choose)
    ImageView addOilcardShihuaChoose;       //中石化选择按钮
    @Bind(R.id.add_oilcard_shiyou_choose)
    ImageView addOilcardShiyouChoose;       //中石油选择按钮
    @Bind(R.id.add_oilcard_no)
    CleanableEditText addOilcardNo;         //加油卡卡号
    @Bind(R.id.add_oilcard_phone)
    CleanableEditText addOilcardPhone;      //预留电话
    @Bind(R.id.add_oilcard_sure)
    Button addOilcardSure;                  //确认添加\确认更换
    private Intent mintent;
    private String strNo = "";              //卡号
    private String strPhone = "";           //电话
    /**
     * With the default of 1, a submit made without tapping either brand row sends the 石化 code.
     */
    private int cardType = 1;                //卡类型 0：石油  1石化
    private int type = 1;                   //入口类型：  1首次绑定；2换绑；3账单确认
    private AddOilcardBead oilcardBead;     //要更换的新卡

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_oilcard);
        ButterKnife.bind(this);
        init();
    }

    @Override
    public void init() {
        // Confirm starts disabled, and only the text watchers below re-enable it.
        setSure(false, addOilcardSure);
        mintent = getIntent();
        type = mintent.getIntExtra("type", 1);
        switch (type) {
            case 1:
                setTit("添加加油卡");
                oilCardUrl = "http://www.app.example:8888/cb-api/api/user/addoilcard";
                addOilcardSure.setText("确认添加");
                // For types 1 and 2 the phone field is filled before its watcher is attached, so
                // the watcher does not fire and strPhone is assigned here directly. Typing a card
                // number alone then enables confirm. Type 3 leaves both values empty, so both must
                // be typed.
                addOilcardPhone.setText(userBean.getTel());
                strPhone = userBean.getPhone();
                break;
            case 2:
                setTit("更换加油卡");
                oilCardUrl = "http://www.app.example:8888/cb-api/api/user/modifyoilcard";
                addOilcardSure.setText("确认更换");
                addOilcardPhone.setText(userBean.getTel());
                strPhone = userBean.getPhone();
                break;
            case 3:
                setTit("填写加油卡信息");
                addOilcardSure.setText("确认");
                oilCardUrl = "http://www.app.example:8888/cb-api/api/user/addoilcard";
                break;
        }
        addOilcardNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both values are re-checked on every edit. For example, clearing the number
                // disables confirm again even while a phone is present.
                strNo = addOilcardNo.getText().toString();
                setSure(StringUtils.isNotEmpty(strNo) && StringUtils.isNotEmpty(strPhone), addOilcardSure);
            }
        });
        addOilcardPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                strPhone = addOilcardPhone.getText().toString();
                setSure(StringUtils.isNotEmpty(strNo) && StringUtils.isNotEmpty(strPhone), addOilcardSure);
            }
        });

    }

    @OnClick({R.id.add_oilcard_shihua, R.id.add_oilcard_shiyou, R.id.add_oilcard_sure})
    public void onClick(View view) {
        // The brand rows swap the selected icon and set cardType (1 石化, 0 石油). Tapping the same
        // row twice just repeats the same state.
        switch (view.getId()) {
            case R.id.add_oilcard_shihua:
                addOilcardShihuaChoose.setImageResource(R.mipmap.choose_icon);
                addOilcardShiyouChoose.setImageResource(R.mipmap.choose_no);
                cardType = 1;
                break;
            case R.id.add_oilcard_shiyou:
                addOilcardShihuaChoose.setImageResource(R.mipmap.choose_no);
                addOilcardShiyouChoose.setImageResource(R.mipmap.choose_icon);
                cardType = 0;
                break;
            case R.id.add_oilcard_sure:         //确认添加
                // The request is sent only when checkMobile accepts strPhone; otherwise nothing is
                // posted.
                if (checkMobile(strPhone))
                    boundOilCard();
                break;
        }
    }

    //绑定\修改加油卡
    private void boundOilCard() {
        // parm is an inherited field rebuilt on each submit, so every request carries only the
        // current card number, brand code and phone.
        parm = new RequestParams();
        parm.put("oilCard", strNo);
        parm.put("oilCardType", cardType);
        parm.put("oilCardPhone", strPhone);
        AsyncHttpRequestClient.post(oilCardUrl, parm, new JSONObjectResponseHandler(this, true) {
            @Override
            public void onJsonOk(String json) {
                Gson gson = new Gson();
                DataBoolean boolBean = gson.fromJson(json, DataBoolean.class);
                // Success is taken when the reply's data flag is false. A true flag shows the
                // failure toast and keeps the screen open for another try.
                if (!boolBean.isData()) {
                    //成功
                    switch (type) {
                        case 1:
                            CommonUtils.ToastEmailSuccess(mContext, "绑定成功");
                            setResult(RESULT_OK);
                            break;
                        case 2:
                            CommonUtils.ToastEmailSuccess(mContext, "更换成功");
                            setResult(RESULT_OK);
                            break;
                        case 3:
                            // Type 3 returns the entered card to the caller in the original launch
                            // intent, under the oilcard extra, instead of showing a toast. Types 1
                            // and 2 return RESULT_OK with no data.
                            oilcardBead = new AddOilcardBead();
                            oilcardBead.setOilcard(strNo);
                            oilcardBead.setPhone(strPhone);
                            oilcardBead.setType(cardType);
                            mintent.putExtra("oilcard", oilcardBead);
                            setResult(RESULT_OK, mintent);
                            break;
                    }
                    // This runs after any success, so an unlisted type closes the screen without
                    // setting a result.
                    finish();
                } else {
                    //失败
                    CommonUtils.ToastEmailMsg(mContext, "绑定失败");
                }
            }
        });
    }
}
