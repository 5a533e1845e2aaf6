/*
 * Connects MainActivity to its layout. bind looks up the home, map and my image views by id and
 * stores each one in its field. It routes clicks on all three views to the one onClick method.
 * unbind clears the three fields. The lookups are required lookups, so binding fails at once if
 * the layout lacks one of these ids.
 */
package com.cb.fenxiangjia.cb.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cb.fenxiangjia.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.homeIv, "field 'homeIv' and method 'onClick'");
    target.homeIv = finder.castView(view, R.id.homeIv, "field 'homeIv'");
    // DebouncingOnClickListener drops a click that arrives before the previous click has been
    // handled. The activity's own double-click check runs on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mapIv, "field 'mapIv' and method 'onClick'");
    target.mapIv = finder.castView(view, R.id.mapIv, "field 'mapIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.myIv, "field 'myIv' and method 'onClick'");
    target.myIv = finder.castView(view, R.id.myIv, "field 'myIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.homeIv = null;
    target.mapIv = null;
    target.myIv = null;
  }
}
