/*
 * Connects SettingActivity to its layout. Three TextView fields are found by id and cast into
 * place, and six clickable rows each get a listener that forwards to the activity's single
 * onClick(View), which switches on the view id. Each lookup fails when its id is missing from the
 * source. unbind resets only the three fields, and the click listeners stay attached to their
 * views.
 */
package com.cb.fenxiangjia.cb.fragment.my.activity.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cb.fenxiangjia.R;

@SuppressWarnings("unchecked")
public class SettingActivity$$ViewBinder<T extends com.cb.fenxiangjia.cb.fragment.my.activity.setting.SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.setting_version, "field 'settingVersion'");
    // castView casts to the declared field type, so a layout widget that is not a TextView fails
    // here.
    target.settingVersion = finder.castView(view, R.id.setting_version, "field 'settingVersion'");
    view = finder.findRequiredView(source, R.id.service_tel, "field 'serviceTel'");
    target.serviceTel = finder.castView(view, R.id.service_tel, "field 'serviceTel'");
    view = finder.findRequiredView(source, R.id.service_time, "field 'serviceTime'");
    target.serviceTime = finder.castView(view, R.id.service_time, "field 'serviceTime'");
    view = finder.findRequiredView(source, R.id.setting_aboutus, "method 'onClick'");
    // DebouncingOnClickListener drops a click that arrives while a previous click is still
    // pending, so a double tap does not run onClick twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // Passes the tapped view on unchanged, which lets onClick tell the rows apart by
          // getId().
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.setting_help, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.setting_comment, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.setting_feedback, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.call_service, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.setting_loginout, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only fields are reset here, because the six listeners were set on views and never stored in
   * the target.
   */
  @Override public void unbind(T target) {
    target.settingVersion = null;
    target.serviceTel = null;
    target.serviceTime = null;
  }
}
