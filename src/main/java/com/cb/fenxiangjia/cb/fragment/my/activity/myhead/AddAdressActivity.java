/*
 * Form for adding a new address or editing or deleting an existing one; the "boolean" intent extra
 * chooses the mode. In edit mode the passed ListBean fills the form and a delete icon appears.
 * Both the delete icon and the submit button open a popup whose toCheck callback calls
 * deleteAddress when isChoose is true and modifyAddress otherwise. onClick copies the four inputs
 * into fields before branching, so add and modify send what was on screen at the moment of the
 * click. A successful request finishes with RESULT_OK, which makes SelectAddressActivity reload.
 */
package com.cb.fenxiangjia.cb.fragment.my.activity.myhead;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cb.fenxiangjia.R;
import com.cb.fenxiangjia.cb.base.BaseActivity;
import com.cb.fenxiangjia.cb.review.CleanableEditText;
import com.cb.fenxiangjia.cb.review.SlideSwitch;
import com.cb.fenxiangjia.common.bean.DataBoolean;
import com.cb.fenxiangjia.common.bean.MyAddressBean;
import com.cb.fenxiangjia.common.contants.PopBean;
import com.cb.fenxiangjia.common.parse.AsyncHttpRequestClient;
import com.cb.fenxiangjia.common.parse.JSONObjectResponseHandler;
import com.cb.fenxiangjia.common.utils.CommonUtils;
import com.cb.fenxiangjia.common.utils.JumpClick;
import com.cb.fenxiangjia.common.utils.PopWindowUtils;
import com.cb.fenxiangjia.common.utils.StringUtils;
import com.google.gson.Gson;
import com.lljjcoder.citypickerview.widget.CityPicker;
import com.loopj.android.http.RequestParams;

/**
 * 添加和修改地址
 */
public class AddAdressActivity extends BaseActivity implements SlideSwitch.SlideListener {

    @Bind(R.id.image_right)
    ImageView imageRight;
    @Bind(R.id.add_username)
    CleanableEditText addUsername;
    @Bind(R.id.add_phone)
    CleanableEditText addPhone;
    @Bind(R.id.add_usercity)
    TextView addUsercity;
    @Bind(R.id.add_useradress)
    CleanableEditText addUseradress;
    @Bind(R.id.add_adress)
    Button addAdress;
    @Bind(R.id.add_onoff)
    SlideSwitch addOnoff;

    JumpClick.PopWindowClick popWindowClick;
    /**
     * Set only in edit mode; deleteAddress and modifyAddress read its id, and the popup that calls
     * them is opened only in edit mode.
     */
    MyAddressBean.DataBean.ListBean addressBean;
    private String strUserName = "";
    private String strPhone = "";
    private String myDiQu = "";
    private String strAdressDetail = "";
    /**
     * Starting position for the city picker. Nothing in this class changes these three values, so
     * the picker always opens at the same place.
     */
    private String strProvince = "北京市";
    private String trCity = "北京市";
    private String strQu = "昌平区";
    /**
     * Sent as-is to the server: 1 marks the address as default and 0 does not. open and close keep
     * it in step with the switch.
     */
    private int isDefault = 1;
    private boolean isModify =false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_adress);
        ButterKnife.bind(this);
        init();
    }

    @Override
    public void init() {
        setTit("我的地址");
        popWindowClick = new JumpClick.PopWindowClick() {
            @Override
            public void toCheck(boolean isChoose) {
                if(isChoose){
                    deleteAddress();
                }else{
                    modifyAddress();
                }

            }
        };

        Intent intent = getIntent();
        isModify = intent.getBooleanExtra("boolean", false);
        // For a new address the switch starts on, matching the initial isDefault of 1.
        addOnoff.setState(isDefault == 1);
        if (isModify) {
            imageRight.setImageResource(R.mipmap.delete);
            // In add mode the binder's listener stays, so taps on the icon reach onClick. onClick
            // has no case for this icon and only reads the inputs.
            imageRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PopWindowUtils.getInstance().showBusnissStatusPopWinds(mContext, PopBean.delAddress, popWindowClick);
                }
            });

            // If the extra is missing or of another type, the exception is printed and the form
            // stays partly or fully blank.
            try {
                addressBean = (MyAddressBean.DataBean.ListBean) intent.getSerializableExtra("address");
                addUsername.setText(addressBean.getReceiverName());
                addOnoff.setState(addressBean.IsDefault());
                // The saved flag is copied into isDefault so an unchanged switch resubmits the
                // stored value.
                isDefault = addressBean.IsDefault() ? 1 : 0;
                addPhone.setText(addressBean.getReceiverMobile());
                addUseradress.setText(addressBean.getReceiverAddressRoad());
                addUsercity.setText(addressBean.getReceiverAddressCity());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


        // The slide listener is registered only after the switch's initial state has been set.
        addOnoff.setSlideListener(this);
    }

    /**
     * 网络请求删除地址
     */
    private void deleteAddress() {

        parm = new RequestParams();
        parm.put("addressId", addressBean.getAddressId());

        AsyncHttpRequestClient.post("http://api.shop.example:8888/cb-api/api/user/address/deleteaddress", parm, new JSONObjectResponseHandler(AddAdressActivity.this, true) {
            @Override
            public void onJsonOk(String content) {
                DataBoolean dataBoolean = new Gson().fromJson(content, DataBoolean.class);
                // Success is reported when isData() is false; a true value shows the failure toast
                // and keeps the screen open.
                if (!dataBoolean.isData()) {
                    CommonUtils.ToastEmailSuccess(mContext, "删除成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    CommonUtils.ToastEmailMsg(mContext, "删除失败");
                }
            }
        });


    }


    @OnClick({R.id.add_adress, R.id.add_usercity, R.id.image_right})
    public void onClick(View view) {

        // The inputs are read before the switch on view id, so the city picker path also refreshes
        // these fields.
        strUserName = addUsername.getText().toString();
        strPhone = addPhone.getText().toString();
        strAdressDetail = addUseradress.getText().toString();
        myDiQu = addUsercity.getText().toString();
        switch (view.getId()) {
            case R.id.add_adress:
                // All four inputs must be non-empty. Otherwise the tap does nothing and no message
                // is shown.
                if (StringUtils.isNotEmpty(strUserName) && StringUtils.isNotEmpty(strPhone) &&
                        StringUtils.isNotEmpty(myDiQu) && StringUtils.isNotEmpty(strAdressDetail)) {
                    if (isModify) {
                        PopWindowUtils.getInstance().showBusnissStatusPopWinds(mContext, PopBean.ModifyAddress, popWindowClick);
                    } else {
                        addAddress();
                    }

                }
                break;
            case R.id.add_usercity:
                // The soft keyboard is hidden first so it does not cover the picker.
                // getCurrentFocus can return null, which is why it is checked.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                View focus = getCurrentFocus();
                if (focus != null) {
                    imm.hideSoftInputFromWindow(focus.getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
                CityPicker cityPicker = new CityPicker.Builder(mContext).textSize(14)
                        .title("地址选择").titleBackgroundColor("#FFFFFF")
                        .confirTextColor("#696969")
                        .cancelTextColor("#696969").province(strProvince).city(trCity)
                        .district(strQu)
                        .textColor(Color.parseColor("#000000"))
                        .provinceCyclic(true).cityCyclic(false)
                        .districtCyclic(false).visibleItemsCount(7).itemPadding(10)
                        .onlyShowProvinceAndCity(false).build();
                cityPicker.show();
                cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
                    @Override
                    public void onSelected(String... citySelected) {

                        // Province, city and district are joined with no separator; for example,
                        // the defaults give 北京市北京市昌平区. The result is shown in addUsercity, and
                        // onClick later reads it as myDiQu.
                        addUsercity.setText(citySelected[0] + citySelected[1] + citySelected[2]);

                    }
                });
                break;


        }
    }






    /**
     * 网络请夸添加地址
     */
    private void addAddress() {

        parm = new RequestParams();
        parm.put("receiverName", strUserName);
        parm.put("receiverMobile", strPhone);
        parm.put("receiverAddressCity", myDiQu);
        parm.put("receiverAddressRoad", strAdressDetail);
        // Unlike modifyAddress, no addressId is sent here.
        parm.put("isDefault", isDefault);

        AsyncHttpRequestClient.post("http://api.shop.example:8888/cb-api/api/user/address/addaddress", parm, new JSONObjectResponseHandler(AddAdressActivity.this, true) {
            @Override
            public void onJsonOk(String content) {

                DataBoolean dataBoolean = new Gson().fromJson(content, DataBoolean.class);
                // As with deleting, a false isData() value means the save succeeded.
                if (!dataBoolean.isData()) {
                    CommonUtils.ToastEmailSuccess(mContext, "添加成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    CommonUtils.ToastEmailMsg(mContext, "添加失败");
                }
            }

        });
    }

    /**
     * 网络请求修改地址
     */
    private void modifyAddress() {

        parm = new RequestParams();
        // The id of the entry passed in from the list tells the server which record to overwrite
        // with the current inputs.
        parm.put("addressId", addressBean.getAddressId());
        parm.put("receiverName", strUserName);
        parm.put("receiverMobile", strPhone);
        parm.put("receiverAddressCity", myDiQu);
        parm.put("receiverAddressRoad", strAdressDetail);
        parm.put("isDefault", isDefault);

        AsyncHttpRequestClient.post("http://api.shop.example:8888/cb-api/api/user/address/modifyaddress", parm, new JSONObjectResponseHandler(AddAdressActivity.this, true) {
            @Override
            public void onJsonOk(String content) {

                DataBoolean dataBoolean = new Gson().fromJson(content, DataBoolean.class);
                if (!dataBoolean.isData()) {
                    CommonUtils.ToastEmailSuccess(mContext, "修改成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    CommonUtils.ToastEmailMsg(mContext, "修改失败");
                }
            }
        });

    }




    /**
     * Called by the SlideSwitch when it is switched on; it marks the address as default for the
     * next add or modify request.
     */
    @Override
    public void open() {
        isDefault = 1;
    }

    /**
     * Called when the switch is turned off; a later request then sends isDefault as 0.
     */
    @Override
    public void close() {
        isDefault = 0;
    }
}
