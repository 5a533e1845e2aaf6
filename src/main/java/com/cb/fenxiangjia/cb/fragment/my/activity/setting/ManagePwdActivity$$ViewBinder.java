/*
 * Butter Knife binder that finds the three password-management rows by id and gives each a
 * DebouncingOnClickListener whose doClick passes the clicked view to the activity's onClick.
 * findRequiredView fails with the quoted method description if the layout lacks an id.
 */
package com.cb.fenxiangjia.cb.fragment.my.activity.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cb.fenxiangjia.R;

// Generated code from Butter Knife. Do not modify!
public class ManagePwdActivity$$ViewBinder<T extends com.cb.fenxiangjia.cb.fragment.my.activity.setting.ManagePwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.manage_phone, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.manage_lpwd, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.manage_mpwd, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Left empty because bind stores no fields on the target; the listeners stay attached to the
   * views.
   */
  @Override public void unbind(T target) {
  }
}
