/*
 * Binds the empty-state image, list view and pull-to-refresh container of ExchangeRecoredActivity
 * from the news layout ids, and nulls them on unbind.
 */
package com.cb.fenxiangjia.cb.fragment.my.activity.integral;

import android.view.View;

import butterknife.ButterKnife;

import com.cb.fenxiangjia.R;

public class ExchangeRecoredActivity$$ViewBinder<T extends ExchangeRecoredActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is required; a layout lacking any of these ids makes bind throw.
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
