/*
 * Shows one exchangeable goods item and carries out its points exchange. init reads the item and
 * whether the user can afford it from the intent, loads the item page into the web view, and
 * prepares the confirm callback. A button click either sends the user to add an oil card (type 3
 * without one) or shows a confirm popup. Confirming goes to address selection for type 0 items, or
 * straight to exchange for others. The address comes back through onActivityResult into the
 * receiver fields, and exchange then posts the request and opens the success screen.
 */
package com.cb.fenxiangjia.cb.fragment.my.activity.integral;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cb.fenxiangjia.R;
import com.cb.fenxiangjia.cb.base.BaseActivity;
import com.cb.fenxiangjia.cb.fragment.my.activity.oilcard.AddOilCardActivity;
import com.cb.fenxiangjia.common.bean.DataInt;
import com.cb.fenxiangjia.common.bean.ExchangListBean;
import com.cb.fenxiangjia.common.contants.PopBean;
import com.cb.fenxiangjia.common.contants.RequestCode;
import com.cb.fenxiangjia.common.parse.AsyncHttpRequestClient;
import com.cb.fenxiangjia.common.parse.JSONObjectResponseHandler;
import com.cb.fenxiangjia.common.utils.CommonUtils;
import com.cb.fenxiangjia.common.utils.JumpClick;
import com.cb.fenxiangjia.common.utils.PopWindowUtils;
import com.cb.fenxiangjia.common.utils.StringUtils;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;

/**
 * 功能：兑换详情
 */

public class ExchangeDetailActivity extends BaseActivity {

    @Bind(R.id.exdetail_web)
    WebView exdetailWeb;
    @Bind(R.id.exdetail_bt)
    Button exdetailBt;

    private ExchangListBean.ListBean listBean;
    /**
     * Read from the intent; it drives setSure on the button and the button label.
     */
    private boolean isExchange=false;
    /**
     * The three receiver fields are filled only by the address-selection result; exchange sends
     * them only when strAddress is non-empty.
     */
    private String strAddress = "";
    private String strName = "";
    private String strPhone = "";




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_detail);
        ButterKnife.bind(this);
        init();
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        setTit("商品详情");
        listBean = (ExchangListBean.ListBean) intent.getSerializableExtra("exchange");
        isExchange = intent.getBooleanExtra("isExchange", false);
        setSure(isExchange, exdetailBt);
        // Shows the exchange string when the user can afford the item, otherwise the
        // insufficient-points text.
        exdetailBt.setText(isExchange ? getResources().getText(R.string.exchange) : "积分不足");
        if (StringUtils.isNotEmpty(listBean)) {
            setTit(listBean.getTitle());
            exdetailWeb.loadUrl("http://www.api-host.example:8888/cb-static/static/go2gooddetail/" + listBean.getGoodId());
        }
        // Runs when the user confirms the popup: type 0 goods need a delivery address first, all
        // other types exchange at once.
        popWindowClick = new JumpClick.PopWindowClick() {
            @Override
            public void toCheck(boolean istrue) {
                if(listBean.getType()==0){
                    // The chosen address returns to onActivityResult under RequestCode.EXCHANGE,
                    // which then calls exchange.
                    intentRequestCode(SelectAddressActivity.class,RequestCode.EXCHANGE);
                }else {
                    exchange();
                }
            }
        };

    }

    /**
     * 兑换
     */
    private void exchange() {
        // A fresh params object each call, so values from an earlier attempt don't carry over.
        parm = new RequestParams();
        parm.put("goodId", listBean.getGoodId());
        // Receiver details are added only after an address was picked.
        if (StringUtils.isNotEmpty(strAddress)) {
            parm.put("receiverName", strName);
            parm.put("receiverMobile", strPhone);
            parm.put("receiverAddress", strAddress);
        }
        AsyncHttpRequestClient.post("http://www.api-host.example:8888/cb-api/api/integralexchange/exchange", parm, new JSONObjectResponseHandler(this, true) {
            @Override
            public void onJsonOk(String s) {
                try {
                    DataInt dataInt = new Gson().fromJson(s, DataInt.class);
                    // A non-empty data value counts as success and is handed as a string to
                    // ExchangeSuccessActivity, the same screen the records list opens with an
                    // exchange id.
                    if (StringUtils.isNotEmpty(dataInt.getData())) {
                        CommonUtils.ToastEmailSuccess(mContext, "兑换成功");
                        // RESULT_OK tells the screen that started this one that the exchange went
                        // through.
                        setResult(RESULT_OK);
                        intent_String(ExchangeSuccessActivity.class, dataInt.getData() + "");
                    } else {
                        CommonUtils.ToastEmailMsg(mContext, "兑换失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CommonUtils.ToastEmailMsg(mContext, "兑换失败");
                }
            }
        });
    }

    JumpClick.PopWindowClick popWindowClick;

    @OnClick(R.id.exdetail_bt)
    public void onViewClicked() {
        //判断弹出商品类型
        if (listBean.getType() == 3 && !StringUtils.isNotEmpty(userBean.getOilCard())) {
            intent_int(AddOilCardActivity.class, 1, 6);
        } else {
            PopWindowUtils.getInstance().showBusnissStatusPopWinds(mContext, PopBean.Exchange, popWindowClick);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from adding an oil card: the user info is reloaded so the next click sees the new
        // card.
        if (resultCode == RESULT_OK && requestCode == 6) {
            GetUserInfo();//刷新个人中心信息
        } else if (requestCode == RequestCode.EXCHANGE && resultCode == RESULT_OK) {
            strAddress = data.getStringExtra("address");
            strName = data.getStringExtra("name");
            strPhone = data.getStringExtra("phone");
            exchange();
        }
    }
}
