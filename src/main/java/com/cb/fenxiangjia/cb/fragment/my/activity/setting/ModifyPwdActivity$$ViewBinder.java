/*
 * Looks up the four views of the password-change screen by id in the given source and stores them
 * in the activity's matching fields; unbind sets those same fields back to null so the activity
 * stops holding the views.
 */
package com.cb.fenxiangjia.cb.fragment.my.activity.setting;

import android.view.View;

import butterknife.ButterKnife;

import com.cb.fenxiangjia.R;

public class ModifyPwdActivity$$ViewBinder<T extends ModifyPwdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // source, so a layout missing any of these four ids fails at bind time rather than on first
    // use.
    view = finder.findRequiredView(source, R.id.modifypwd_oldpwd, "field 'modifypwdOldpwd'");
    target.modifypwdOldpwd = finder.castView(view, R.id.modifypwd_oldpwd, "field 'modifypwdOldpwd'");
    view = finder.findRequiredView(source, R.id.modifypwd_newpwd, "field 'modifypwdNewpwd'");
    target.modifypwdNewpwd = finder.castView(view, R.id.modifypwd_newpwd, "field 'modifypwdNewpwd'");
    view = finder.findRequiredView(source, R.id.modifypwd_newrepwd, "field 'modifypwdNewrepwd'");
    target.modifypwdNewrepwd = finder.castView(view, R.id.modifypwd_newrepwd, "field 'modifypwdNewrepwd'");
    view = finder.findRequiredView(source, R.id.modifypwd_sure, "field 'modifypwdSure'");
    target.modifypwdSure = finder.castView(view, R.id.modifypwd_sure, "field 'modifypwdSure'");
  }

  @Override
  public void unbind(T target) {
    target.modifypwdOldpwd = null;
    target.modifypwdNewpwd = null;
    target.modifypwdNewrepwd = null;
    target.modifypwdSure = null;
  }
}
