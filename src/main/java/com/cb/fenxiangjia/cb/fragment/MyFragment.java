/*
 * Builds the personal-center tab: a user header with avatar, name, phone and points, eleven
 * shortcut rows, and below them a list of goods bought with points. onCreateView wires the views,
 * draws whatever userBean already holds, then starts one request for user info and one for the
 * goods list. The user request caches the result, replaces userBean and redraws the header. It
 * runs again each time the fragment is shown and whenever a started activity returns RESULT_OK.
 * Tapping a goods row opens its detail page, telling it whether the current points are enough.
 */
package com.cb.fenxiangjia.cb.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.cb.fenxiangjia.R;
import com.cb.fenxiangjia.cb.adapter.CommonAdapter;
import com.cb.fenxiangjia.cb.adapter.ViewHolder;
import com.cb.fenxiangjia.cb.base.BaseFragment;
import com.cb.fenxiangjia.cb.fragment.my.activity.MyBankActivity;
import com.cb.fenxiangjia.cb.fragment.my.activity.integral.ExchangeDetailActivity;
import com.cb.fenxiangjia.cb.fragment.my.activity.integral.ExchangeRecoredActivity;
import com.cb.fenxiangjia.cb.fragment.my.activity.integral.IntegralDetailActivity;
import com.cb.fenxiangjia.cb.fragment.my.activity.myhead.AlipayActivity;
import com.cb.fenxiangjia.cb.fragment.my.activity.myhead.MyAccountActivity;
import com.cb.fenxiangjia.cb.fragment.my.activity.myhead.MyAdressActivity;
import com.cb.fenxiangjia.cb.fragment.my.activity.myhead.MyEmailActivity;
import com.cb.fenxiangjia.cb.fragment.my.activity.myhead.MyHeadActivity;
import com.cb.fenxiangjia.cb.fragment.my.activity.oilcard.MyOilCardActivity;
import com.cb.fenxiangjia.cb.fragment.my.activity.setting.ManagePwdActivity;
import com.cb.fenxiangjia.cb.fragment.my.activity.setting.SettingActivity;
import com.cb.fenxiangjia.cb.review.roundview.RoundedImageView;
import com.cb.fenxiangjia.common.bean.ExchangListBean;
import com.cb.fenxiangjia.common.bean.UserBean;
import com.cb.fenxiangjia.common.contants.HttpContants;
import com.cb.fenxiangjia.common.contants.RequestCode;
import com.cb.fenxiangjia.common.parse.AsyncHttpRequestClient;
import com.cb.fenxiangjia.common.parse.JSONObjectResponseHandler;
import com.cb.fenxiangjia.common.utils.StringUtils;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;

/**
 * 我的：用户信息头部、各个个人中心入口和可用积分兑换的商品。
 */
public class MyFragment extends BaseFragment implements View.OnClickListener {
    private RoundedImageView myHead;
    private TextView myName;
    private TextView myPhone;
    private TextView myIntegral;
    private CommonAdapter<ExchangListBean.ListBean> goodsAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_my, container, false);
        myHead = (RoundedImageView) rootView.findViewById(R.id.my_head);
        myName = (TextView) rootView.findViewById(R.id.my_name);
        myPhone = (TextView) rootView.findViewById(R.id.my_phone);
        myIntegral = (TextView) rootView.findViewById(R.id.my_integral);
        // Each id here is a row in the header and all share onClick, so a new row needs both an id
        // here and a case there.
        int[] entries = {R.id.my_userhead, R.id.my_account, R.id.my_email, R.id.my_alipay, R.id.my_address,
                R.id.my_oilcard, R.id.my_integral_detail, R.id.my_exchange_record, R.id.my_bank, R.id.my_pwd,
                R.id.my_setting};
        for (int id : entries) {
            rootView.findViewById(id).setOnClickListener(this);
        }
        // 头部和入口随商品列表一起滚动
        View header = rootView.findViewById(R.id.my_header);
        ((ViewGroup) rootView).removeView(header);
        ListView myGoodsLv = (ListView) rootView.findViewById(R.id.my_goods_lv);
        // Not selectable, so tapping the header never reaches the item listener, though it still
        // occupies position 0.
        myGoodsLv.addHeaderView(header, null, false);
        goodsAdapter = new CommonAdapter<ExchangListBean.ListBean>(getActivity(), R.layout.my_goods_item) {
            @Override
            public void convert(ViewHolder holder, ExchangListBean.ListBean bean) {
                holder.setText(R.id.goods_name, bean.getTitle());
                holder.setText(R.id.goods_price, bean.getExchangeIntegral() + "积分");
            }
        };
        myGoodsLv.setAdapter(goodsAdapter);
        myGoodsLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition 已经扣掉了头部
                ExchangListBean.ListBean bean = (ExchangListBean.ListBean) parent.getItemAtPosition(position);
                Intent intent = new Intent(getActivity(), ExchangeDetailActivity.class);
                intent.putExtra("exchange", bean);
                // True only when user info is loaded and covers the price. 500 points against a
                // 300-point item gives true, 200 points gives false, and no userBean gives false.
                intent.putExtra("isExchange", userBean != null && userBean.getIntegral() >= bean.getExchangeIntegral());
                // A RESULT_OK from the detail page comes back through onActivityResult, which
                // reloads the points.
                startActivityForResult(intent, RequestCode.EXCHANGE);
            }
        });
        // Draws whatever userBean already holds before the requests below return and replace it.
        showUser();
        getUserInfo();
        getGoods();
        return rootView;
    }

    private void showUser() {
        // Until user info exists the header keeps its layout defaults.
        if (userBean == null) {
            return;
        }
        // With no image URL the avatar is left as it is.
        if (StringUtils.isNotEmpty(userBean.getUserImg())) {
            imageLoader.displayImage(userBean.getUserImg(), myHead, options);
        }
        myName.setText(userBean.getUserName());
        myPhone.setText(userBean.getTel());
        // Concatenation turns the number into text; an int passed to setText would be looked up as
        // a string resource id.
        myIntegral.setText(userBean.getIntegral() + "");
    }

    private void getUserInfo() {
        asyncHttpRequestClient.get(HttpContants.GetUserInfo, new JSONObjectResponseHandler(getActivity(), false) {
            @Override
            public void onJsonOk(String s) {
                UserBean bean = new Gson().fromJson(s, UserBean.class);
                // Stores the data object in aCache under "userBean", then swaps the in-memory copy
                // and redraws the header.
                aCache.put("userBean", bean.getData());
                userBean = bean.getData();
                showUser();
            }
        });
    }

    /**
     * 积分兑换的商品
     */
    private void getGoods() {
        AsyncHttpRequestClient.post(HttpContants.ExchangeList, new RequestParams(), new JSONObjectResponseHandler(getActivity(), false) {
            @Override
            public void onJsonOk(String s) {
                // Replaces the whole adapter list with the parsed goods; setmDatas also refreshes
                // the ListView.
                goodsAdapter.setmDatas(new Gson().fromJson(s, ExchangListBean.class).getData().getList());
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads user info each time the fragment becomes visible again, not when it is hidden.
        if (!hidden) {
            getUserInfo();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code counts, so every page started for a result that returns RESULT_OK
        // triggers a reload.
        if (resultCode == Activity.RESULT_OK) {
            getUserInfo();
        }
    }

    @Override
    public void onClick(View v) {
        // Seven rows open through fragRequestCode with a request code, and four through fragnull
        // without one.
        switch (v.getId()) {
            case R.id.my_userhead:
                fragRequestCode(MyHeadActivity.class, RequestCode.USERINFO_HEAD);
                break;
            case R.id.my_account:
                fragRequestCode(MyAccountActivity.class, RequestCode.USERINFO_ACCOUNT);
                break;
            case R.id.my_email:
                fragRequestCode(MyEmailActivity.class, RequestCode.USERINFO_EMAIL);
                break;
            case R.id.my_alipay:
                fragRequestCode(AlipayActivity.class, RequestCode.USERINFO_ALIPAY);
                break;
            case R.id.my_address:
                fragRequestCode(MyAdressActivity.class, RequestCode.USERINFO_ADDRESS);
                break;
            case R.id.my_oilcard:
                // The oil card page uses the generic USERINFO code rather than a dedicated one.
                fragRequestCode(MyOilCardActivity.class, RequestCode.USERINFO);
                break;
            case R.id.my_integral_detail:
                fragnull(IntegralDetailActivity.class);
                break;
            case R.id.my_exchange_record:
                fragnull(ExchangeRecoredActivity.class);
                break;
            case R.id.my_bank:
                fragnull(MyBankActivity.class);
                break;
            case R.id.my_pwd:
                fragnull(ManagePwdActivity.class);
                break;
            case R.id.my_setting:
                fragRequestCode(SettingActivity.class, RequestCode.SETTING);
                break;
        }
    }
}
