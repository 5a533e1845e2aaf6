/*
 * Binds ExchangeDetailActivity's web view and button fields from the layout and routes button
 * clicks to onViewClicked; unbind clears both fields.
 */
package com.cb.fenxiangjia.cb.fragment.my.activity.integral;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cb.fenxiangjia.R;

public class ExchangeDetailActivity$$ViewBinder<T extends ExchangeDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, so the layout must contain both views.
    view = finder.findRequiredView(source, R.id.exdetail_web, "field 'exdetailWeb'");
    target.exdetailWeb = finder.castView(view, R.id.exdetail_web, "field 'exdetailWeb'");
    view = finder.findRequiredView(source, R.id.exdetail_bt, "field 'exdetailBt' and method 'onViewClicked'");
    target.exdetailBt = finder.castView(view, R.id.exdetail_bt, "field 'exdetailBt'");
    // The debouncing listener ignores clicks that follow too closely, so a quick double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.exdetailWeb = null;
    target.exdetailBt = null;
  }
}
