/*
 * Shows the details of one completed points exchange. onCreate inflates the layout and binds the
 * views, init reads the exchange ID from the intent, and the ID is then posted to the detail
 * endpoint. The response handler fills in the goods name, points, time, icon and title, then picks
 * a layout by the record's type. Type 0 shows the receiver's name, phone, address and courier
 * info; any other type hides the courier row and shows only a phone number. init must run before
 * the request because it sets exchangeId.
 */
package com.cb.fenxiangjia.cb.fragment.my.activity.integral;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cb.fenxiangjia.R;
import com.cb.fenxiangjia.cb.base.BaseActivity;
import com.cb.fenxiangjia.common.bean.MyExchangeDetailBean;
import com.cb.fenxiangjia.common.parse.JSONObjectResponseHandler;
import com.cb.fenxiangjia.common.utils.CommonUtils;
import com.cb.fenxiangjia.common.utils.StringUtils;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;

public class ExchangeSuccessActivity extends BaseActivity {
    @Bind(R.id.exsuccess_receiver_phone)
    TextView exsuccessReceiverPhone;
    @Bind(R.id.exsuccess_notreal)
    LinearLayout exsuccessNotreal;
    @Bind(R.id.exsuccess_name)
    TextView exsuccessName;
    @Bind(R.id.exsuccess_phone)
    TextView exsuccessPhone;
    @Bind(R.id.exsuccess_address)
    TextView exsuccessAddress;
    @Bind(R.id.exsuccess_real)
    LinearLayout exsuccessReal;
    @Bind(R.id.exsuccess_icon)
    ImageView exsuccessIcon;
    @Bind(R.id.exsuccess_goods_name)
    TextView exsuccessGoodsName;
    @Bind(R.id.exsuccess_price)
    TextView exsuccessPrice;
    @Bind(R.id.exsuccess_time)
    TextView exsuccessTime;
    @Bind(R.id.exsuccess_kuaidi_name)
    TextView exsuccessKuaidiName;
    @Bind(R.id.exsuccess_kuaidi_no)
    TextView exsuccessKuaidiNo;
    @Bind(R.id.exsuccess_kuaidi_ly)
    LinearLayout exsuccessKuaidiLy;
    /**
     * Starts empty and is replaced in init from the intent extra; getStringExtra returns null when
     * that extra is absent.
     */
    private String exchangeId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_success);
        // Binding must come before init, which changes the visibility of bound layouts.
        ButterKnife.bind(this);
        init();
        // Runs after init so exchangeId is already set when it is put into the request.
        getDetailSuccess();
    }


    /*获取已兑奖详情*/
    private void getDetailSuccess() {
        // parm is a request-parameter field shared through the base class, and it is replaced on
        // every call.
        parm = new RequestParams();
        parm.put("exchangeId", exchangeId);
        // The handler is built with this activity and a true flag; its onJsonOk receives the raw
        // response body, and all view updates happen inside it.
        asyncHttpRequestClient.post("http://www.points-api.example:8888/cb-api/api/integralexchange/getdetail",parm, new JSONObjectResponseHandler(this, true) {
            @Override
            public void onJsonOk(String response) {
                try {
                    // Any parse error or null nested data thrown in the block below is caught and
                    // only printed, which leaves the views as init set them.
                    MyExchangeDetailBean myExchangeDetailBean = new Gson().fromJson(response, MyExchangeDetailBean.class);
                   if(StringUtils.isNotEmpty(myExchangeDetailBean)){
                       exsuccessGoodsName.setText(myExchangeDetailBean.getData().getTitle());
                       exsuccessPrice.setText(myExchangeDetailBean.getData().getExchangeIntegral());
                       exsuccessTime.setText(myExchangeDetailBean.getData().getCreateTime());
                       imageLoader.displayImage(myExchangeDetailBean.getData().getIcon(),exsuccessIcon);
                       setTit(myExchangeDetailBean.getData().getTitle());
                       // Type 0 selects the layout with a postal receiver; every other value falls
                       // through to the phone-only branch.
                       if(myExchangeDetailBean.getData().getType()==0){
                           // Passes the two layouts in the reverse order of the else branch. The
                           // else branch's order matches the init state, where the phone-only
                           // group is shown and the receiver group is hidden.
                           setVisibility(exsuccessReal,exsuccessNotreal);
                           exsuccessName.setText(myExchangeDetailBean.getData().getReceiverName());
                           exsuccessPhone.setText(myExchangeDetailBean.getData().getReceiverMobile());
                           exsuccessAddress.setText(myExchangeDetailBean.getData().getReceiverAddress());
                           // When no courier company is set, the company view gets fixed
                           // placeholder text and the tracking-number view keeps its layout
                           // default.
                           if(StringUtils.isNotEmpty(myExchangeDetailBean.getData().getExpressCompany())){
                               exsuccessKuaidiName.setText(myExchangeDetailBean.getData().getExpressCompany());
                               exsuccessKuaidiNo.setText(myExchangeDetailBean.getData().getExpressNo());
                           }else{
                               exsuccessKuaidiName.setText("暂无快递信息");
                           }
                       }else{
                           // The courier row is hidden only here, for non-zero types.
                           exsuccessKuaidiLy.setVisibility(View.GONE);
                           setVisibility(exsuccessNotreal,exsuccessReal);
                           exsuccessReceiverPhone.setText(myExchangeDetailBean.getData().getPhone());
                       }
                   }else{
                       // Shown when the parsed bean fails the StringUtils.isNotEmpty check.
                       CommonUtils.ToastEmailMsg(mContext,"获取详情失败，请重新获取");
                   }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            });
    }

    @Override
    public void init() {
        // The exchange ID arrives under the extra key "type".
        exchangeId = getIntent().getStringExtra("type");
        exsuccessNotreal.setVisibility(View.VISIBLE);
        exsuccessReal.setVisibility(View.GONE);
    }
}
