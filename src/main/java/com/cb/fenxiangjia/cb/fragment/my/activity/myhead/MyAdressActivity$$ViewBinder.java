/*
 * Binds MyAdressActivity's list, pull-to-refresh container and empty-state image by looking each
 * required view up by id and casting it. It also attaches a debounced click listener to the add
 * button that calls target.onClick(). The add button is not kept in a field, so unbind clears the
 * three fields alone.
 */
package com.cb.fenxiangjia.cb.fragment.my.activity.myhead;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cb.fenxiangjia.R;
import com.cb.fenxiangjia.cb.review.PuToRefreshView;

public class MyAdressActivity$$ViewBinder<T extends MyAdressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.adress_lv, "field 'adressLv'");
    target.adressLv = finder.castView(view, R.id.adress_lv, "field 'adressLv'");
    view = finder.findRequiredView(source, R.id.adress_pullrefresh, "field 'adressPullrefresh'");
    target.adressPullrefresh = finder.castView(view, R.id.adress_pullrefresh, "field 'adressPullrefresh'");
    view = finder.findRequiredView(source, R.id.adress_no, "field 'adressNo'");
    target.adressNo = finder.castView(view, R.id.adress_no, "field 'adressNo'");
    // This lookup exists only for the listener. A missing view still fails binding, with this
    // description in the error.
    view = finder.findRequiredView(source, R.id.adress_add, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.adressLv = null;
    target.adressPullrefresh = null;
    target.adressNo = null;
  }
}
