/*
 * Binds SelectAddressActivity's views: bind looks up four required views by id, casts them into
 * the target's fields, and gives the confirm text and the add button debouncing click listeners
 * that both forward to target.onClick, which tells them apart by view id. unbind clears the four
 * fields.
 */
package com.cb.fenxiangjia.cb.fragment.my.activity.integral;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cb.fenxiangjia.R;

public class SelectAddressActivity$$ViewBinder<T extends SelectAddressActivity> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.adressLv = finder.castView(finder.findRequiredView(source, R.id.adress_lv, "field 'adressLv'"), R.id.adress_lv, "field 'adressLv'");
    target.adressPullrefresh = finder.castView(finder.findRequiredView(source, R.id.adress_pullrefresh, "field 'adressPullrefresh'"), R.id.adress_pullrefresh, "field 'adressPullrefresh'");
    target.adressNo = finder.castView(finder.findRequiredView(source, R.id.adress_no, "field 'adressNo'"), R.id.adress_no, "field 'adressNo'");
    // text_right is both stored in a field and given a click listener, so the same view is used
    // for the lookup and the listener.
    view = finder.findRequiredView(source, R.id.text_right, "field 'textRight' and method 'onClick'");
    target.textRight = finder.castView(view, R.id.text_right, "field 'textRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // adress_add is looked up only for its click listener; no field keeps it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.adress_add, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are dropped; the click listeners stay attached to the views.
   */
  public void unbind(T target) {
    target.adressLv = null;
    target.adressPullrefresh = null;
    target.adressNo = null;
    target.textRight = null;
  }
}
