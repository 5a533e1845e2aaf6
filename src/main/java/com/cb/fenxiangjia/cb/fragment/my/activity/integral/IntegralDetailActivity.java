/*
 * Lists the user's points changes in pages of ten, with an optional filter by change type. init
 * builds the adapter and loads page 1. Header refresh reloads from page 1, footer refresh requests
 * the next page, and the filter buttons reset paging and reload with a new type. Each response
 * replaces integralList with that page and appends it to integralLists, which holds every page
 * loaded since the last reset and is what the adapter shows. type and page are shared state that
 * getIntegralDetail reads when it builds each request.
 */
package com.cb.fenxiangjia.cb.fragment.my.activity.integral;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cb.fenxiangjia.R;
import com.cb.fenxiangjia.cb.adapter.CommonAdapter;
import com.cb.fenxiangjia.cb.adapter.ViewHolder;
import com.cb.fenxiangjia.cb.base.BaseActivity;
import com.cb.fenxiangjia.cb.review.PuToRefreshView;
import com.cb.fenxiangjia.common.bean.IntegralBean;
import com.cb.fenxiangjia.common.parse.JSONObjectResponseHandler;
import com.cb.fenxiangjia.common.utils.CommonUtils;
import com.cb.fenxiangjia.common.utils.NoDoubleClickUtils;
import com.cb.fenxiangjia.common.utils.StringUtils;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

/**
 * 积分明细
 */

public class IntegralDetailActivity extends BaseActivity implements PuToRefreshView.OnHeaderRefreshListener, PuToRefreshView.OnFooterRefreshListener {
    @Bind(R.id.text_right)
    TextView textRight;
    @Bind(R.id.idetail_sign)
    TextView idetailSign;
    @Bind(R.id.idetail_exchange)
    TextView idetailExchange;
    @Bind(R.id.idetail_recharge)
    TextView idetailOther;
    @Bind(R.id.idetail_fly)
    LinearLayout idetailFly;
    @Bind(R.id.idetail_lv)
    ListView idetailLv;
    @Bind(R.id.idetail_pullrefresh)
    PuToRefreshView idetailPullrefresh;
    @Bind(R.id.idetail_no)
    ImageView idetailNo;
    /**
     * Tracks whether the filter panel is open; picking a filter option closes it.
     */
    private boolean isHide = false;
    /**
     * Filled in init with the three filter options so ReNew can update them as a group.
     */
    TextView[] textViews = {};
    /**
     * Holds only the most recently received page.
     */
    private ArrayList<IntegralBean.DataBean.ListBean> integralList;
    CommonAdapter commonAdapter;
    /**
     * One-based page number sent with each request.
     */
    private int page = 1;
    /**
     * -1 means no filter, and changeType is then left out of the request.
     */
    private int type = -1;
    private ArrayList<IntegralBean.DataBean.ListBean> integralLists;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_detail);
        ButterKnife.bind(this);
        init();
    }

    @Override
    public void init() {
        setTit("积分明细");
        textRight.setText("筛选");
        idetailFly.setVisibility(View.GONE);
        integralList = new ArrayList<>();
        integralLists = new ArrayList<>();
        // The array is built here, after binding, because the field initializer runs before the
        // views exist.
        textViews = new TextView[]{idetailSign, idetailExchange, idetailOther};
        idetailPullrefresh.setOnHeaderRefreshListener(this);
        idetailPullrefresh.setOnFooterRefreshListener(this);
        commonAdapter = new CommonAdapter<IntegralBean.DataBean.ListBean>(mContext, R.layout.integral_detail_item) {
            @Override
            public void convert(ViewHolder holder, IntegralBean.DataBean.ListBean bean) {
                // Each row is first styled as a green gain and then overwritten in red with a
                // minus sign when isAppend is 0. For example, a change of 20 shows "+20", or "-20"
                // when isAppend is 0.
                holder.setText(R.id.idetail_item_value, "+" + bean.getChangeIntegral(), Color.parseColor("#4ad89e"));
                if (bean.getIsAppend() == 0) {
                    holder.setText(R.id.idetail_item_value, "-" + bean.getChangeIntegral(), Color.parseColor("#ff5a3a"));
                }
                holder.setText(R.id.idetail_item_name, bean.getChangeDesc());
                holder.setText(R.id.idetail_item_time, bean.getCreateTime());
            }
        };
        idetailLv.setAdapter(commonAdapter);
        // The empty-state image is favored at the start, until a response reports items.
        setVisibility(idetailNo, idetailPullrefresh);
        // Footer loading is enabled at each reset and switched off when an empty page comes back.
        idetailPullrefresh.setLoad(true);
        getIntegralDetail();
    }

    @OnClick({R.id.text_right, R.id.idetail_sign, R.id.idetail_exchange, R.id.idetail_recharge})
    public void onClick(View view) {
        // Clicks for which this check returns false are dropped, on top of the binder's
        // debouncing.
        if(NoDoubleClickUtils.isNotDoubleClick()){
            switch (view.getId()) {
                case R.id.text_right:
                    // The first tap opens the panel; the second tap closes it, clears the filter
                    // back to -1 and reloads.
                    isHide = !isHide;
                    if (isHide) {
                        textRight.setText("取消");
                        idetailFly.setVisibility(View.VISIBLE);
                    } else {
                        textRight.setText("筛选");
                        idetailFly.setVisibility(View.GONE);
                        ReNew(null, textViews);
                        getParms(-1);
                    }
                    break;
                case R.id.idetail_sign:
                    isHide = false;
                    textRight.setText("筛选");
                    idetailFly.setVisibility(View.GONE);
                    // The sign-in, exchange and recharge options map to change types 1, 3 and 0;
                    // each one closes the panel and reloads from page 1.
                    getParms(1);
                    ReNew(idetailSign, textViews);
                    break;
                case R.id.idetail_exchange:
                    isHide = false;
                    textRight.setText("筛选");
                    idetailFly.setVisibility(View.GONE);
                    getParms(3);
                    ReNew(idetailExchange, textViews);
                    break;
                case R.id.idetail_recharge:
                    isHide = false;
                    textRight.setText("筛选");
                    idetailFly.setVisibility(View.GONE);
                    getParms(0);
                    ReNew(idetailOther, textViews);
                    break;
            }
        }

    }

    /**
     * Resets the list state for a new filter: type and page are set and the accumulated rows are
     * cleared before the request, so the next response starts a fresh list.
     */
    private void getParms(int i) {
        type = i;
        page = 1;
        integralLists.clear();
        idetailPullrefresh.setLoad(true);
        getIntegralDetail();
    }

    /*获取积分明细*/
    private void getIntegralDetail() {
        // Clears the last page before a request; the accumulated list is not touched here, so a
        // footer refresh keeps the earlier pages.
        if (!integralList.isEmpty()) {
            integralList.clear();
        }
        parm = new RequestParams();
        parm.put("page", page);
        parm.put("pageSize", 10);
        // With type -1 the server receives only page and pageSize.
        if (type != -1) {
            parm.put("changeType", type);
        }
        asyncHttpRequestClient.post("http://www.points-api.example:8888/cb-api/api/integral/getlogs", parm, new JSONObjectResponseHandler(this, true) {
            @Override
            public void onJsonOk(String response) {
                try {
                    IntegralBean integralBean = new Gson().fromJson(response, IntegralBean.class);
                    if (StringUtils.isNotEmpty(integralBean)) {
                        // integralList now points at the list from the response, not the one
                        // cleared before the request.
                        integralList = integralBean.getData().getList();
                        if (StringUtils.isNotEmpty(integralList)) {
                            integralLists.addAll(integralList);
                        }
                        // Visibility follows the accumulated count. For example, if page 1 had 10
                        // rows and page 2 returns nothing, the list is still shown.
                        if (integralLists.size() != 0) {
                            setVisibility(idetailPullrefresh, idetailNo);
                        } else {
                            setVisibility(idetailNo, idetailPullrefresh);
                        }
                        // An empty page marks the end: footer loading is disabled and a finish
                        // message is shown. With 10 rows per page, 23 records load as 10, 10 and
                        // 3, and the end is only detected by a fourth, empty request.
                        if (integralList.isEmpty()) {
                            idetailPullrefresh.setLoad(false);
                            CommonUtils.ToastMsg(mContext,getString(R.string.pull_to_refresh_load_finish));
                        }
                        // The adapter gets the accumulated list so earlier pages stay visible
                        // after new rows are appended.
                        commonAdapter.setmDatas(integralLists);
                    }else{
                        CommonUtils.ToastEmailMsg(mContext,"获取资金明细失败，请重新获取");
                    }
                } catch (Exception e) {
                    // Parse failures or a null list inside the response land here and show the
                    // same failure message as a bean that fails the check.
                    e.printStackTrace();
                    CommonUtils.ToastEmailMsg(mContext,"获取资金明细失败，请重新获取");
                }
            }
        });
    }

    @Override
    public void onHeaderRefresh(PuToRefreshView view) {
        // The refresh header is closed before the reload starts, not when its response arrives.
        view.onHeaderRefreshComplete();
        page = 1;
        integralLists.clear();
        idetailPullrefresh.setLoad(true);
        getIntegralDetail();
    }

    @Override
    public void onFooterRefresh(PuToRefreshView view) {
        view.onFooterRefreshComplete();
        // page advances before the request and integralLists is not cleared, so the next page's
        // rows are appended after the ones already shown.
        page++;
        getIntegralDetail();
    }
}
