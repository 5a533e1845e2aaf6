/*
 * Binds MyAccountActivity's two fields, the right-hand title text and the account input, by
 * looking each required view up by id and casting it; unbind clears both. No click listener is set
 * here, so the save action is wired in the activity itself.
 */
package com.cb.fenxiangjia.cb.fragment.my.activity.myhead;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cb.fenxiangjia.R;
import com.cb.fenxiangjia.cb.review.CleanableEditText;

public class MyAccountActivity$$ViewBinder<T extends MyAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_right, "field 'textRight'");
    target.textRight = finder.castView(view, R.id.text_right, "field 'textRight'");
    view = finder.findRequiredView(source, R.id.myaccount_account, "field 'myaccountAccount'");
    target.myaccountAccount = finder.castView(view, R.id.myaccount_account, "field 'myaccountAccount'");
  }

  @Override public void unbind(T target) {
    target.textRight = null;
    target.myaccountAccount = null;
  }
}
