/*
 * Binds the points-history screen's views to the activity and wires four of them to its click
 * handler. bind looks up eight required views and stores each in its field. For the filter toggle
 * and the three filter options, it also installs ButterKnife's debouncing listener, which forwards
 * to target.onClick. unbind nulls all eight fields. Each description string names the field
 * reported when a view is missing or has the wrong type.
 */
package com.cb.fenxiangjia.cb.fragment.my.activity.integral;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cb.fenxiangjia.R;
import com.cb.fenxiangjia.cb.review.PuToRefreshView;

public class IntegralDetailActivity$$ViewBinder<T extends com.cb.fenxiangjia.cb.fragment.my.activity.integral.IntegralDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and onClick because a missing view here breaks the
    // field and the listener at once.
    view = finder.findRequiredView(source, R.id.text_right, "field 'textRight' and method 'onClick'");
    target.textRight = finder.castView(view, R.id.text_right, "field 'textRight'");
    // ButterKnife's debouncing listener ignores a click that arrives while another is still being
    // handled. Otherwise it calls doClick, which hands the view to onClick so onClick can switch
    // on the view's ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.idetail_sign, "field 'idetailSign' and method 'onClick'");
    target.idetailSign = finder.castView(view, R.id.idetail_sign, "field 'idetailSign'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.idetail_exchange, "field 'idetailExchange' and method 'onClick'");
    target.idetailExchange = finder.castView(view, R.id.idetail_exchange, "field 'idetailExchange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The ID idetail_recharge is stored in the field idetailOther; onClick still matches it by
    // R.id.idetail_recharge.
    view = finder.findRequiredView(source, R.id.idetail_recharge, "field 'idetailOther' and method 'onClick'");
    target.idetailOther = finder.castView(view, R.id.idetail_recharge, "field 'idetailOther'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining four views get no click listener.
    view = finder.findRequiredView(source, R.id.idetail_fly, "field 'idetailFly'");
    target.idetailFly = finder.castView(view, R.id.idetail_fly, "field 'idetailFly'");
    view = finder.findRequiredView(source, R.id.idetail_lv, "field 'idetailLv'");
    target.idetailLv = finder.castView(view, R.id.idetail_lv, "field 'idetailLv'");
    view = finder.findRequiredView(source, R.id.idetail_pullrefresh, "field 'idetailPullrefresh'");
    target.idetailPullrefresh = finder.castView(view, R.id.idetail_pullrefresh, "field 'idetailPullrefresh'");
    view = finder.findRequiredView(source, R.id.idetail_no, "field 'idetailNo'");
    target.idetailNo = finder.castView(view, R.id.idetail_no, "field 'idetailNo'");
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.textRight = null;
    target.idetailSign = null;
    target.idetailExchange = null;
    target.idetailOther = null;
    target.idetailFly = null;
    target.idetailLv = null;
    target.idetailPullrefresh = null;
    target.idetailNo = null;
  }
}
