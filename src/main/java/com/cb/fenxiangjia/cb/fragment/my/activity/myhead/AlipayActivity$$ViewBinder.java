/*
 * Connects AlipayActivity's annotated fields to the views of its layout. bind looks up each
 * required view by id, casts it to the field's type and stores it on the target, and unbind sets
 * the same six fields back to null. The bind button also gets a click listener that forwards to
 * target.onClick().
 */
package com.cb.fenxiangjia.cb.fragment.my.activity.myhead;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cb.fenxiangjia.R;
import com.cb.fenxiangjia.cb.review.CleanableEditText;

public class AlipayActivity$$ViewBinder<T extends AlipayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.alipay_name, "field 'alipayName'");
    target.alipayName = finder.castView(view, R.id.alipay_name, "field 'alipayName'");
    view = finder.findRequiredView(source, R.id.alipay_no, "field 'alipayNo'");
    target.alipayNo = finder.castView(view, R.id.alipay_no, "field 'alipayNo'");
    // One lookup serves both the field and the click listener, and findRequiredView fails binding
    // with this description in its error if the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.alipay_bound, "field 'alipayBound' and method 'onClick'");
    target.alipayBound = finder.castView(view, R.id.alipay_bound, "field 'alipayBound'");
    // DebouncingOnClickListener ignores further clicks until the main thread has run again after
    // the first one, so taps landing together call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.alipay_notly, "field 'alipayNotly'");
    target.alipayNotly = finder.castView(view, R.id.alipay_notly, "field 'alipayNotly'");
    view = finder.findRequiredView(source, R.id.ali_name, "field 'aliName'");
    target.aliName = finder.castView(view, R.id.ali_name, "field 'aliName'");
    view = finder.findRequiredView(source, R.id.ali_no, "field 'aliNo'");
    target.aliNo = finder.castView(view, R.id.ali_no, "field 'aliNo'");
  }

  @Override public void unbind(T target) {
    target.alipayName = null;
    target.alipayNo = null;
    target.alipayBound = null;
    target.alipayNotly = null;
    target.aliName = null;
    target.aliNo = null;
  }
}
