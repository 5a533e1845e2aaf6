package com.cb.fenxiangjia.cb.fragment.my.activity.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cb.fenxiangjia.R;

/**
 * Binds the seven views of the identity-check screen by id into the activity's fields and routes
 * clicks on the SMS, voice and next views to the activity's single onClick, which tells them apart
 * by view id. unbind nulls every field that bind set.
 */
public class MyBankInfoActivity$$ViewBinder<T extends MyBankInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mybank_name, "field 'mybankName'");
    target.mybankName = finder.castView(view, R.id.mybank_name, "field 'mybankName'");
    view = finder.findRequiredView(source, R.id.mybank_id, "field 'mybankId'");
    target.mybankId = finder.castView(view, R.id.mybank_id, "field 'mybankId'");
    view = finder.findRequiredView(source, R.id.mybank_phone, "field 'mybankPhone'");
    target.mybankPhone = finder.castView(view, R.id.mybank_phone, "field 'mybankPhone'");
    // The description names both the field and the onClick method, so a missing id reports which
    // of the two bindings failed.
    view = finder.findRequiredView(source, R.id.mybank_sendcode, "field 'mybankSendcode' and method 'onClick'");
    target.mybankSendcode = finder.castView(view, R.id.mybank_sendcode, "field 'mybankSendcode'");
    // DebouncingOnClickListener suppresses rapid repeated clicks before they reach target.onClick,
    // where NoDoubleClickUtils applies its own check as a second layer.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mybank_voicecode, "field 'mybankVoicecode' and method 'onClick'");
    target.mybankVoicecode = finder.castView(view, R.id.mybank_voicecode, "field 'mybankVoicecode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mybank_code, "field 'mybankCode'");
    target.mybankCode = finder.castView(view, R.id.mybank_code, "field 'mybankCode'");
    view = finder.findRequiredView(source, R.id.mybank_next, "field 'mybankNext' and method 'onClick'");
    target.mybankNext = finder.castView(view, R.id.mybank_next, "field 'mybankNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mybankName = null;
    target.mybankId = null;
    target.mybankPhone = null;
    target.mybankSendcode = null;
    target.mybankVoicecode = null;
    target.mybankCode = null;
    target.mybankNext = null;
  }
}
