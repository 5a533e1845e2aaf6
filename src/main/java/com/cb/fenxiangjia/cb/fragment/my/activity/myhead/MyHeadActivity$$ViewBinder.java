/*
 * Binds the avatar image view to headIv and routes clicks on the take-photo and album views to the
 * activity's single onClick, which tells them apart by view id. Both click listeners are
 * DebouncingOnClickListener instances.
 */
package com.cb.fenxiangjia.cb.fragment.my.activity.myhead;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cb.fenxiangjia.R;
import com.cb.fenxiangjia.cb.review.roundview.RoundedImageView;

public class MyHeadActivity$$ViewBinder<T extends com.cb.fenxiangjia.cb.fragment.my.activity.myhead.MyHeadActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_iv, "field 'headIv'");
    target.headIv = finder.castView(view, R.id.head_iv, "field 'headIv'");
    view = finder.findRequiredView(source, R.id.head_tphoto, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.head_album, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only headIv is cleared; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.headIv = null;
  }
}
