/*
 * Looks up the three views of NewsActivity's layout by id and stores them in its fields; any
 * missing id makes bind fail with the quoted field name. unbind nulls the same three fields.
 */
package com.cb.fenxiangjia.cb.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.cb.fenxiangjia.R;
import com.cb.fenxiangjia.cb.review.PuToRefreshView;

public class NewsActivity$$ViewBinder<T extends NewsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each castView casts to the type of the target field, so a layout element of another type
        // fails here.
        view = finder.findRequiredView(source, R.id.news_no, "field 'newsNo'");
        target.newsNo = finder.castView(view, R.id.news_no, "field 'newsNo'");
        view = finder.findRequiredView(source, R.id.news_lv, "field 'newsLv'");
        target.newsLv = finder.castView(view, R.id.news_lv, "field 'newsLv'");
        view = finder.findRequiredView(source, R.id.news_pullrefresh, "field 'newsPullrefresh'");
        target.newsPullrefresh = finder.castView(view, R.id.news_pullrefresh, "field 'newsPullrefresh'");
    }

    @Override
    public void unbind(T target) {
        target.newsNo = null;
        target.newsLv = null;
        target.newsPullrefresh = null;
    }
}
