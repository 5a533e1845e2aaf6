/*
 * Shows a paged list of the user's saved addresses, lets the user pick one, and returns that
 * address, phone and name to the caller as an activity result. getAdress posts the current page
 * and appends each reply to addressLists, then gives the whole list to the adapter. A header
 * refresh, or a successful return from AddAdressActivity, resets page to 1 and clears the list
 * before reloading; a footer refresh moves to the next page. The adapter's toDetail and toChoose
 * callbacks index into addressLists, so a position must refer to the list most recently given to
 * the adapter.
 */
package com.cb.fenxiangjia.cb.fragment.my.activity.integral;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cb.fenxiangjia.R;
import com.cb.fenxiangjia.cb.adapter.SelectAddressAdapter;
import com.cb.fenxiangjia.cb.base.BaseActivity;
import com.cb.fenxiangjia.cb.fragment.my.activity.myhead.AddAdressActivity;
import com.cb.fenxiangjia.cb.review.PuToRefreshView;
import com.cb.fenxiangjia.common.bean.MyAddressBean;
import com.cb.fenxiangjia.common.contants.RequestCode;
import com.cb.fenxiangjia.common.parse.AsyncHttpRequestClient;
import com.cb.fenxiangjia.common.parse.JSONObjectResponseHandler;
import com.cb.fenxiangjia.common.utils.CommonUtils;
import com.cb.fenxiangjia.common.utils.JumpClick;
import com.cb.fenxiangjia.common.utils.StringUtils;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

/**
 * 我的地址
 */

public class SelectAddressActivity extends BaseActivity implements PuToRefreshView.OnFooterRefreshListener,
        PuToRefreshView.OnHeaderRefreshListener {

    @Bind(R.id.adress_lv)
    ListView adressLv;
    @Bind(R.id.adress_pullrefresh)
    PuToRefreshView adressPullrefresh;
    @Bind(R.id.adress_no)
    ImageView adressNo;
    @Bind(R.id.text_right)
    TextView textRight;
    SelectAddressAdapter commonAdapter;
    JumpClick.SelectAddress selectAddress;


    /**
     * One-based page number sent with each request; the page size is fixed at 10.
     */
    private int page=1;
    /**
     * addressList holds only the latest reply's items, while addressLists collects every page
     * loaded since the last reset.
     */
    private ArrayList<MyAddressBean.DataBean.ListBean> addressList;
    private ArrayList<MyAddressBean.DataBean.ListBean> addressLists;

    /**
     * These hold the chosen entry, filled by toChoose. Confirming before anything is chosen
     * returns three empty strings.
     */
    private String strAddress = "";
    private String strName="";
    private String strPhone="";
    private Intent mintent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_adress);
        ButterKnife.bind(this);

        // init must run first because the response callback in getAdress uses addressLists and
        // commonAdapter, which are created there.
        init();
        getAdress();
    }

    @Override
    public void init() {
        setTit("我的地址");
        textRight.setText("确定");
        addressList = new ArrayList<MyAddressBean.DataBean.ListBean>();
        addressLists = new ArrayList<MyAddressBean.DataBean.ListBean>();

        adressPullrefresh.setOnHeaderRefreshListener(this);
        adressPullrefresh.setOnFooterRefreshListener(this);


        selectAddress = new JumpClick.SelectAddress() {
            @Override
            public void toDetail(int position) {

                Intent intent = new Intent(SelectAddressActivity.this, AddAdressActivity.class);
                intent.putExtra("boolean", true);
                // The "boolean" extra set to true puts AddAdressActivity into edit mode, and the
                // chosen entry is passed so that screen can fill its form.
                intent.putExtra("address", addressLists.get(position));
                startActivityForResult(intent, RequestCode.MYADDRESS);
            }

            @Override
            public void toChoose(int position) {
                // The adapter is told which row is selected, and the row's fields are copied so
                // the confirm button can return them without touching the list again.
                commonAdapter.setIndex(position);
                strAddress=addressLists.get(position).getAddress();
                strPhone=addressLists.get(position).getReceiverMobile();
                strName=addressLists.get(position).getReceiverName();
            }
        };

        commonAdapter = new SelectAddressAdapter(mContext, selectAddress);
        adressLv.setAdapter(commonAdapter);


        // The empty-state order is used until the first reply arrives; it is the same order
        // getAdress uses for an empty list.
        setVisibility(adressNo, adressPullrefresh);
        // Footer loading is re-enabled here. getAdress turns it off once a page comes back empty
        // after earlier pages.
        adressPullrefresh.setLoad(true);

    }


    /**
     *网络获取我的地址
     */
    private void getAdress() {


        // parm is an inherited field, and it is replaced on every request.
        parm = new RequestParams();
        parm.put("page", page);
        parm.put("pageSize","10");

        AsyncHttpRequestClient.post("http://api.shop.example:8888/cb-api/api/user/address/getaddresss", parm, new JSONObjectResponseHandler(SelectAddressActivity.this, true) {
            @Override
            public void onJsonOk(String content) {
                try {
                    MyAddressBean myAddressBean = new Gson().fromJson(content, MyAddressBean.class);
                    if (StringUtils.isNotEmpty(myAddressBean)) {
                        addressList= myAddressBean.getData().getList();
                        if (StringUtils.isNotEmpty(addressList)) {

                            // New items are appended, so later pages extend the list instead of
                            // replacing it.
                            addressLists.addAll(addressList);
                        }
                        if (addressLists.size() != 0) {
                            setVisibility(adressPullrefresh, adressNo);
                        } else {
                            setVisibility(adressNo, adressPullrefresh);
                        }
                        // This case means the end was reached. For example, page 3 returns 0 items
                        // while 20 are already held, so the list stays visible, footer loading
                        // stops and the "load finish" toast shows.
                        if (addressList.isEmpty() && !addressLists.isEmpty()) {
                            adressPullrefresh.setLoad(false);
                            CommonUtils.ToastMsg(mContext, getString(R.string.pull_to_refresh_load_finish));
                        }
                        // The full accumulated list is handed over each time, not just the new
                        // page.
                        commonAdapter.setmDatas(addressLists);
                    } else {
                        CommonUtils.ToastEmailMsg(mContext, "获取用户地址失败，请重新获取");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CommonUtils.ToastEmailMsg(mContext, "获取用户地址失败，请重新获取");
                }
            }

        });


    }

    @OnClick({R.id.adress_add, R.id.text_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.adress_add:
                intentRequestCode(AddAdressActivity.class, RequestCode.MYADDRESS);
                break;
            // Confirm returns whatever toChoose last stored and closes this screen.
            case R.id.text_right:
                mintent=new Intent();
                mintent.putExtra("address", strAddress);
                mintent.putExtra("phone", strPhone);
                mintent.putExtra("name", strName);
                setResult(RESULT_OK,mintent);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return triggers a reload; a cancelled add or edit leaves the list as it
        // is.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RequestCode.MYADDRESS:
                    // The reload starts from page 1 because an add, edit or delete can change any
                    // page.
                    page = 1;
                    addressLists.clear();
                    adressPullrefresh.setLoad(true);
                    getAdress();
                    break;
            }
        }
    }


    @Override
    public void onFooterRefresh(PuToRefreshView view) {
        view.onFooterRefreshComplete();
        // The next page number is set before the request, so the reply is appended after the rows
        // already held.
        page++;
        getAdress();
    }

    @Override
    public void onHeaderRefresh(PuToRefreshView view) {
        view.onHeaderRefreshComplete();
        page = 1;
        // The list is cleared before the request so the reply replaces the old rows instead of
        // adding to them.
        addressLists.clear();
        adressPullrefresh.setLoad(true);
        getAdress();
    }
}
