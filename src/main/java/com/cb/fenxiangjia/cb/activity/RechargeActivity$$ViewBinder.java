/*
 * Wires RechargeActivity's layout views into its ten fields and sends taps on the back arrow and
 * the exchange button to onViewClicked. bind runs when the activity calls ButterKnife.bind(this)
 * after setContentView. It finds each id in source and casts it to the type of the target field.
 * unbind clears the same fields.
 */
package com.cb.fenxiangjia.cb.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cb.fenxiangjia.R;

public class RechargeActivity$$ViewBinder<T extends com.cb.fenxiangjia.cb.activity.RechargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that includes this description when the layout has no
    // such id. A removed or renamed view therefore shows up at bind time instead of as a null
    // field later.
    view = finder.findRequiredView(source, R.id.image_return, "field 'imageReturn' and method 'onViewClicked'");
    target.imageReturn = finder.castView(view, R.id.image_return, "field 'imageReturn'");
    // DebouncingOnClickListener ignores a second tap that arrives before the first has been
    // handled. The tapped view is passed on so onViewClicked can switch on its id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.text_right, "field 'textRight'");
    target.textRight = finder.castView(view, R.id.text_right, "field 'textRight'");
    view = finder.findRequiredView(source, R.id.image_right, "field 'imageRight'");
    target.imageRight = finder.castView(view, R.id.image_right, "field 'imageRight'");
    view = finder.findRequiredView(source, R.id.et_number, "field 'etNumber'");
    target.etNumber = finder.castView(view, R.id.et_number, "field 'etNumber'");
    view = finder.findRequiredView(source, R.id.et_key, "field 'etKey'");
    target.etKey = finder.castView(view, R.id.et_key, "field 'etKey'");
    // The exchange button shares the handler with the back arrow, and the activity tells them
    // apart by id.
    view = finder.findRequiredView(source, R.id.bt_duihuan, "field 'btDuihuan' and method 'onViewClicked'");
    target.btDuihuan = finder.castView(view, R.id.bt_duihuan, "field 'btDuihuan'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_number_name, "field 'tvNumberName'");
    target.tvNumberName = finder.castView(view, R.id.tv_number_name, "field 'tvNumberName'");
    view = finder.findRequiredView(source, R.id.tv_key_name, "field 'tvKeyName'");
    target.tvKeyName = finder.castView(view, R.id.tv_key_name, "field 'tvKeyName'");
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'ivBg'");
    target.ivBg = finder.castView(view, R.id.iv_bg, "field 'ivBg'");
  }

  @Override
  public void unbind(T target) {
    // unbind only nulls the fields. The click listeners stay attached to the views.
    target.imageReturn = null;
    target.textTitle = null;
    target.textRight = null;
    target.imageRight = null;
    target.etNumber = null;
    target.etKey = null;
    target.btDuihuan = null;
    target.tvNumberName = null;
    target.tvKeyName = null;
    target.ivBg = null;
  }
}
