/*
 * Wires the activity's mybankPwd field to its layout view on bind and clears it on unbind.
 */
package com.cb.fenxiangjia.cb.fragment.my.activity.setting;

import android.view.View;

import butterknife.ButterKnife;

import com.cb.fenxiangjia.R;

public class MyBankPwdActivity$$ViewBinder<T extends MyBankPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails when the id is absent, naming the field in the error.
    view = finder.findRequiredView(source, R.id.mybank_pwd, "field 'mybankPwd'");
    target.mybankPwd = finder.castView(view, R.id.mybank_pwd, "field 'mybankPwd'");
  }

  @Override public void unbind(T target) {
    target.mybankPwd = null;
  }
}
