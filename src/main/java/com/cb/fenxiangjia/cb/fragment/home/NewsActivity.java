/*
 * Message center screen: a pull-to-refresh list of notice items, each showing title and creation
 * time, that opens a notice's detail page when tapped. init sets the title, registers this
 * activity for header and footer refresh and installs the adapter. A header pull resets page to 1,
 * clears newsLists and re-enables footer loading; a footer pull advances page. A RESULT_OK from
 * request 0 is passed up and closes this screen.
 */
package com.cb.fenxiangjia.cb.fragment.home;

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
import com.cb.fenxiangjia.common.bean.NewsBean;

import java.util.ArrayList;

public class NewsActivity extends BaseActivity implements PuToRefreshView.OnHeaderRefreshListener, PuToRefreshView.OnFooterRefreshListener {

    @Bind(R.id.news_no)
    ImageView newsNo;
    @Bind(R.id.news_lv)
    ListView newsLv;
    @Bind(R.id.news_pullrefresh)
    PuToRefreshView newsPullrefresh;
    private ArrayList<NewsBean.DataBean.ListBean> newsList;
    private ArrayList<NewsBean.DataBean.ListBean> newsLists;
    CommonAdapter commonAdapter;
    /**
     * Page counter for the list: 1 after a header refresh, plus one for each footer refresh.
     */
    private int page=1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        ButterKnife.bind(this);
        init();
    }

    @Override
    public void init() {
        setTit("消息中心");
        newsPullrefresh.setOnHeaderRefreshListener(this);
        newsPullrefresh.setOnFooterRefreshListener(this);
        newsList = new ArrayList<>();
        newsLists = new ArrayList<>();
        commonAdapter = new CommonAdapter<NewsBean.DataBean.ListBean>(mContext, R.layout.news_item) {
            @Override
            public void convert(ViewHolder holder, NewsBean.DataBean.ListBean bean) {
                holder.setText(R.id.news_name, bean.getTitle());
                holder.setText(R.id.news_time, bean.getCreateTime());
            }
        };
        newsLv.setAdapter(commonAdapter);
        newsLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //新闻详情的页面
                String pathString = "http://notice.example:8888/cb-static/static/notice/"+newsLists.get(position).getNoticeId();
                // The position indexes newsLists, so that list must hold the adapter's items in
                // the same order; the noticeId is appended to the detail base address before
                // intentUrl opens it with the title string.
                intentUrl(pathString,"消息详情");

            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 with RESULT_OK is acted on: the OK is passed to this screen's caller
        // and this screen closes, so a success can unwind a chain of screens.
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public void onHeaderRefresh(PuToRefreshView view) {
        // Completes the header animation at once, then resets paging; setLoad(true) turns footer
        // loading back on.
        view.onHeaderRefreshComplete();
        page=1;
        newsLists.clear();
        newsPullrefresh.setLoad(true);// 上拉刷新开启
    }

    @Override
    public void onFooterRefresh(PuToRefreshView view) {
        // Ends the footer animation at once and advances page by one, for example from 1 to 2
        // after the first pull.
        view.onFooterRefreshComplete();
        page++;
    }

}
