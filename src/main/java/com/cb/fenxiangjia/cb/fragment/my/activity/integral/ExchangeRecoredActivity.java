/*
 * Lists the user's points exchange records page by page, ten per request, in a pull-to-refresh
 * list that reuses the news layout. onCreate sets up the adapter and listeners, then loads page 1.
 * Pulling down resets to page 1 and clears the collected rows; pulling up requests the next page.
 * Each response appends to exchangeLists, which backs both the adapter and item clicks, and
 * switches between the list and an empty-state image. Tapping a record opens
 * ExchangeSuccessActivity with its exchange id.
 */
package com.cb.fenxiangjia.cb.fragment.my.activity.integral;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cb.fenxiangjia.R;
import com.cb.fenxiangjia.cb.adapter.CommonAdapter;
import com.cb.fenxiangjia.cb.adapter.ViewHolder;
import com.cb.fenxiangjia.cb.base.BaseActivity;
import com.cb.fenxiangjia.cb.review.PuToRefreshView;
import com.cb.fenxiangjia.common.bean.MyExchangListBean;
import com.cb.fenxiangjia.common.parse.AsyncHttpRequestClient;
import com.cb.fenxiangjia.common.parse.JSONObjectResponseHandler;
import com.cb.fenxiangjia.common.utils.CommonUtils;
import com.cb.fenxiangjia.common.utils.StringUtils;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

public class ExchangeRecoredActivity extends BaseActivity implements PuToRefreshView.OnHeaderRefreshListener, PuToRefreshView.OnFooterRefreshListener {

    @Bind(R.id.news_no)
    ImageView newsNo;
    @Bind(R.id.news_lv)
    ListView newsLv;
    @Bind(R.id.news_pullrefresh)
    PuToRefreshView newsPullrefresh;

    CommonAdapter commonAdapter;

    /**
     * Rows of the latest page only; replaced by each response.
     */
    private ArrayList<MyExchangListBean.DataBean.ListBean> exchangeList;
    /**
     * All rows loaded so far; the adapter and the click handler both index into it, so it must
     * stay in display order.
     */
    private ArrayList<MyExchangListBean.DataBean.ListBean> exchangeLists;

    /**
     * 1-based page number sent with each request.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        ButterKnife.bind(this);
        init();
        getExchangeList();
    }

    @Override
    public void init() {
        setTit("兑换记录");
        newsNo.setImageResource(R.mipmap.wuduihuanjilu);
        newsPullrefresh.setOnHeaderRefreshListener(this);
        newsPullrefresh.setOnFooterRefreshListener(this);
        exchangeList=new ArrayList<>();
        exchangeLists = new ArrayList<>();
        commonAdapter = new CommonAdapter<MyExchangListBean.DataBean.ListBean>(mContext, R.layout.myexchange_item) {
            @Override
            public void convert(ViewHolder holder, MyExchangListBean.DataBean.ListBean bean) {
                // Type 0 records show the goods image from its URL; other types use a local icon
                // resource supplied by the bean.
                if (bean.getType() == 0) {
                    holder.setImageByUrl(R.id.myexchange_icon, bean.getIcon());
                } else {
                    holder.setImageResource(R.id.myexchange_icon, bean.getTypeIcon());
                }
                holder.setImageResource(R.id.myexchange_status, bean.getDealStatusIcon());
                holder.setText(R.id.myexchange_name, bean.getTitle());
                holder.setText(R.id.myexchange_price, bean.getExchangeIntegral());
                holder.setText(R.id.myexchange_time, bean.getCreateTime());
            }
        };
        newsLv.setAdapter(commonAdapter);
        newsLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes exchangeLists directly, the same list the adapter was given.
                int exchangeId = exchangeLists.get(position).getExchangeId();
                intent_String(ExchangeSuccessActivity.class, exchangeId + "");
            }
        });
    }


    /*
     获取兑换记录列表
     */
    private void getExchangeList() {
        if (!exchangeList.isEmpty()) {
            exchangeList.clear();
        }
        parm = new RequestParams();
        parm.put("page", page);
        // Fixed page size of 10 rows.
        parm.put("pageSize", 10);
        AsyncHttpRequestClient.post("http://www.api-host.example:8888/cb-api/api/integralexchange/getintegralexchanges", parm, new JSONObjectResponseHandler(this, true) {
            @Override
            public void onJsonOk(String s) {
                try {
                    MyExchangListBean bean = new Gson().fromJson(s, MyExchangListBean.class);

                    if (StringUtils.isNotEmpty(bean)) {
                        // exchangeList holds only this page; its rows are added onto the
                        // accumulated exchangeLists.
                        exchangeList = bean.getData().getList();
                        if (StringUtils.isNotEmpty(exchangeList)) {
                            exchangeLists.addAll(exchangeList);
                        }
                        // Once rows exist, an empty page marks the end: load-more is turned off
                        // and a finished toast shown. With 25 records, pages 1 to 3 bring 10, 10
                        // and 5 rows, and page 4 brings 0 and stops.
                        if (exchangeLists.size() != 0) {
                            setVisibility(newsPullrefresh, newsNo);
                            if (exchangeList.isEmpty()) {
                                newsPullrefresh.setLoad(false);
                                CommonUtils.ToastMsg(mContext, getString(R.string.pull_to_refresh_load_finish));
                            }
                            commonAdapter.setmDatas(exchangeLists);
                        } else {
                            // No rows at all shows the empty-state image instead of the list.
                            setVisibility(newsNo, newsPullrefresh);
                        }
                    } else {
                        CommonUtils.ToastEmailMsg(mContext, "消息列表失败，请重新获取");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CommonUtils.ToastEmailMsg(mContext, "消息列表失败，请重新获取");
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK under request code 0 is passed on to this screen's caller, and this screen
        // closes.
        if (requestCode == 0 &&resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onHeaderRefresh(PuToRefreshView view) {
        // The header spinner is dismissed at once; the reload runs in the background.
        view.onHeaderRefreshComplete();
        page = 1;
        // Rows are cleared before reloading so page 1 isn't appended to old rows, and load-more is
        // re-enabled in case an earlier empty page turned it off.
        exchangeLists.clear();
        newsPullrefresh.setLoad(true);
        getExchangeList();
    }

    @Override
    public void onFooterRefresh(PuToRefreshView view) {
        view.onFooterRefreshComplete();
        // Advance to the next page; its rows are appended below those already shown.
        page++;
        getExchangeList();
    }

}
