/*
 * Connects RecordListActivity's header views, record list and empty-state image to its six fields.
 * Taps on the back arrow go to the no-argument onViewClicked. bind must follow setContentView so
 * the ids exist in source, and unbind clears the same fields.
 */
package com.cb.fenxiangjia.cb.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cb.fenxiangjia.R;

public class RecordListActivity$$ViewBinder<T extends com.cb.fenxiangjia.cb.activity.RecordListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_return, "field 'imageReturn' and method 'onViewClicked'");
    target.imageReturn = finder.castView(view, R.id.image_return, "field 'imageReturn'");
    // The tapped view is not passed on, because the handler takes no argument and only closes the
    // screen.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.text_right, "field 'textRight'");
    target.textRight = finder.castView(view, R.id.text_right, "field 'textRight'");
    view = finder.findRequiredView(source, R.id.image_right, "field 'imageRight'");
    target.imageRight = finder.castView(view, R.id.image_right, "field 'imageRight'");
    view = finder.findRequiredView(source, R.id.recordlist, "field 'recordlist'");
    target.recordlist = finder.castView(view, R.id.recordlist, "field 'recordlist'");
    // This lookup fails at bind time if the layout lacks the empty-state image, which the activity
    // hides once records load.
    view = finder.findRequiredView(source, R.id.iv_wushuju, "field 'ivWushuju'");
    target.ivWushuju = finder.castView(view, R.id.iv_wushuju, "field 'ivWushuju'");
  }

  @Override
  public void unbind(T target) {
    target.imageReturn = null;
    target.textTitle = null;
    target.textRight = null;
    target.imageRight = null;
    target.recordlist = null;
    target.ivWushuju = null;
  }
}
