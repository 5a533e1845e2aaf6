/*
 * Paged list of the user's saved addresses. getAdress fetches pages of ten and appends them to
 * addressLists, which backs the adapter. Pulling the footer asks for the next page, while pulling
 * the header, or coming back with RESULT_OK from AddAdressActivity, clears the list and restarts
 * at page 1. Tapping a row opens AddAdressActivity with that address and a true "boolean" extra;
 * the add button opens it through intentRequestCode. Both use RequestCode.MYADDRESS, so a saved
 * change reloads the list.
 */
package com.cb.fenxiangjia.cb.fragment.my.activity.myhead;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cb.fenxiangjia.R;
import com.cb.fenxiangjia.cb.adapter.CommonAdapter;
import com.cb.fenxiangjia.cb.adapter.ViewHolder;
import com.cb.fenxiangjia.cb.base.BaseActivity;
import com.cb.fenxiangjia.cb.review.PuToRefreshView;
import com.cb.fenxiangjia.common.bean.MyAddressBean;
import com.cb.fenxiangjia.common.contants.RequestCode;
import com.cb.fenxiangjia.common.parse.AsyncHttpRequestClient;
import com.cb.fenxiangjia.common.parse.JSONObjectResponseHandler;
import com.cb.fenxiangjia.common.utils.CommonUtils;
import com.cb.fenxiangjia.common.utils.StringUtils;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

/**
 * 我的地址
 */
public class MyAdressActivity extends BaseActivity implements PuToRefreshView.OnFooterRefreshListener, PuToRefreshView.OnHeaderRefreshListener {

    @Bind(R.id.adress_lv)
    ListView adressLv;
    @Bind(R.id.adress_pullrefresh)
    PuToRefreshView adressPullrefresh;
    @Bind(R.id.adress_no)
    ImageView adressNo;


    CommonAdapter commonAdapter;

    /**
     * addressList holds just the latest page from the server. addressLists accumulates every page
     * since the last reset, and both the adapter and the item clicks index into it.
     */
    private ArrayList<MyAddressBean.DataBean.ListBean> addressList;
    private ArrayList<MyAddressBean.DataBean.ListBean> addressLists;

    /**
     * Page number sent with each request, starting at 1. The footer pull increments it, and each
     * list reset sets it back to 1.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_adress);
        ButterKnife.bind(this);
        init();
        getAdress();
    }

    @Override
    public void init() {
        setTit("我的地址");

        addressList = new ArrayList<>();
        addressLists = new ArrayList<>();

        adressPullrefresh.setOnHeaderRefreshListener(this);
        adressPullrefresh.setOnFooterRefreshListener(this);

        // Each row shows the receiver name, mobile and address, plus the image resource the bean
        // returns from getDefaultIcon.
        commonAdapter = new CommonAdapter<MyAddressBean.DataBean.ListBean>(mContext, R.layout.address_item) {
            @Override
            public void convert(ViewHolder holder, MyAddressBean.DataBean.ListBean listBean) {

                holder.setText(R.id.address_name, listBean.getReceiverName());
                holder.setText(R.id.address_phone, listBean.getReceiverMobile());
                holder.setText(R.id.address_address, listBean.getAddress());
                holder.setImageResource(R.id.address_isaddress, listBean.getDefaultIcon());
            }
        };

        adressLv.setAdapter(commonAdapter);

        // Starts with the same view order the no-data branch uses, until the first response
        // arrives. setLoad(true) is the state each reset restores and that an empty page turns
        // off.
        setVisibility(adressNo, adressPullrefresh);
        adressPullrefresh.setLoad(true);


        adressLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MyAdressActivity.this, AddAdressActivity.class);
                intent.putExtra("boolean", true);
                // position indexes addressLists, the same list handed to the adapter, so the bean
                // sent matches the row that was tapped.
                intent.putExtra("address", addressLists.get(position));
                startActivityForResult(intent, RequestCode.MYADDRESS);
            }
        });

    }

    private void getAdress() {
        parm = new RequestParams();
        parm.put("page", page);
        parm.put("pageSize", "10");
        AsyncHttpRequestClient.post("http://www.api.example:8888/cb-api/api/user/address/getaddresss", parm, new JSONObjectResponseHandler(this, true) {
            @Override
            public void onJsonOk(String json) {
                try {
                    MyAddressBean myAddress = new Gson().fromJson(json, MyAddressBean.class);

                    if (StringUtils.isNotEmpty(myAddress)) {

                        // Holds this response's page by itself. The accumulated list grows only
                        // through the addAll below and is emptied only by the resets.
                        addressList = myAddress.getData().getList();

                        if (StringUtils.isNotEmpty(addressList)) {
                            addressLists.addAll(addressList);
                        }

                        if(addressLists.size() != 0){
                            setVisibility(adressPullrefresh,adressNo);
                        }else{
                            //显示无数据图片
                            setVisibility(adressNo,adressPullrefresh);
                        }

                        // An empty page after earlier data marks the end: loading is turned off
                        // and a "finished" toast is shown. Example with 13 addresses: page 1 gives
                        // 10 and page 2 gives 3, so loading stays on; page 3 gives 0 and turns it
                        // off. With no addresses at all, the empty image shows instead and loading
                        // stays on.
                        if (addressList.isEmpty() && !addressLists.isEmpty()) {
                            adressPullrefresh.setLoad(false);
                            CommonUtils.ToastMsg(mContext,getString(R.string.pull_to_refresh_load_finish));
                        }

                        // The same accumulated list is handed over after every response, so the
                        // adapter shows all pages loaded so far.
                        commonAdapter.setmDatas(addressLists);

                    } else {
                        CommonUtils.ToastEmailMsg(mContext,"获取用户地址失败，请重新获取");
                    }

                }catch(Exception e){
                    // Any exception while parsing or reading the response, such as a missing data
                    // section, ends here. It shows the same failure toast as an empty parse result
                    // and leaves the shown list as it was.
                    e.printStackTrace();
                    CommonUtils.ToastEmailMsg(mContext,"获取用户地址失败，请重新获取");
                }
            }
        });

    }

    @OnClick(R.id.adress_add)
    public void onClick() {
       intentRequestCode(AddAdressActivity.class, RequestCode.MYADDRESS);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK from the address screen reloads; cancelling keeps the pages already
        // shown.
        if (resultCode == RESULT_OK && requestCode == RequestCode.MYADDRESS) {
            page = 1;
            addressLists.clear();
            adressPullrefresh.setLoad(true);
            getAdress();
        }
    }


    @Override
    public void onFooterRefresh(PuToRefreshView view) {
        // The footer indicator is closed before the request is sent, not when the response
        // arrives.
        view.onFooterRefreshComplete();
        // Advances to the next page, and its response is appended to the rows already shown.
        page += 1;
        getAdress();
    }

    @Override
    public void onHeaderRefresh(PuToRefreshView view) {
        view.onHeaderRefreshComplete();
        // A header pull discards all pages and reloads from page 1. It also turns loading back on,
        // in case an earlier empty page switched it off.
        page = 1;
        addressLists.clear();
        adressPullrefresh.setLoad(true);
        getAdress();
    }
}
