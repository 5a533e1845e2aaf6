/*
 * Shows the user's bound oil card, or an empty-state panel when none is bound. It opens
 * AddOilCardActivity to add (type 1) or change (type 2) a card. init picks the panel from
 * userBean's stored card number and fills in the brand and number. A successful return from the
 * add screen passes RESULT_OK on to this screen's caller and refreshes the user info.
 */
package com.cb.fenxiangjia.cb.fragment.my.activity.oilcard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cb.fenxiangjia.R;
import com.cb.fenxiangjia.cb.base.BaseActivity;
import com.cb.fenxiangjia.common.utils.StringUtils;

/**
 * 绑定加油卡；提醒更换加油卡
 */
public class MyOilCardActivity extends BaseActivity {
    @Bind(R.id.image_right)
    ImageView imageRight;           //右上角  问号按钮
    @Bind(R.id.not_oilcard)
    LinearLayout notOilcard;        //未绑定加油卡
    @Bind(R.id.oilcard_icon)
    ImageView oilcardIcon;
    @Bind(R.id.oilcard_name)
    TextView oilcardName;
    @Bind(R.id.oilcard_no)
    TextView oilcardNo;
    @Bind(R.id.oilcard_type)
    RelativeLayout oilcardType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_oilcard);
        ButterKnife.bind(this);
        init();
    }

    @Override
    public void init() {
        setTit("兑换记录");
        imageRight.setImageResource(R.mipmap.money_question);
        // The two branches pass the card panel and the empty panel to setVisibility in opposite
        // order. Brand code 0 shows 中国石油 and any other value shows 中国石化, matching cardType in
        // AddOilCardActivity.
        if (StringUtils.isNotEmpty(userBean.getOilCard())) {
            setVisibility(oilcardType, notOilcard);
            oilcardName.setText(userBean.getOilCardType() == 0 ? "中国石油" : "中国石化");
            oilcardNo.setText(userBean.getOilCard());
        } else {
            setVisibility(notOilcard, oilcardType);
        }
    }

    @OnClick({R.id.add_oilcard, R.id.change_oilcard, R.id.image_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_oilcard:      //添加
                intent_int(AddOilCardActivity.class, 1, 6);
                break;
            case R.id.change_oilcard:   //更换
                intent_int(AddOilCardActivity.class, 2, 6);
                break;
            case R.id.image_right:      //问号按钮
                intentUrl("http://www.app.example:8888/cb-static/static/go2myoilcard", "兑换记录");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, so any request ending with RESULT_OK triggers the refresh. A
        // cancelled add or change leaves everything unchanged.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            GetUserInfo();
        }
    }
}
