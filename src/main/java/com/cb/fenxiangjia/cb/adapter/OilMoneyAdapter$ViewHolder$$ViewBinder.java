/*
 * ButterKnife.bind in OilMoneyAdapter.ViewHolder reaches this binder by class name to fill the
 * holder's three view fields from a row view.
 */
package com.cb.fenxiangjia.cb.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cb.fenxiangjia.R;

@SuppressWarnings("unused")
public class OilMoneyAdapter$ViewHolder$$ViewBinder<T extends com.cb.fenxiangjia.cb.adapter.OilMoneyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up with findRequiredView, which fails with the quoted field name if the view
   * is absent. The view is then cast to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.oilcard_item_price, "field 'oilcardItemPrice'");
    target.oilcardItemPrice = finder.castView(view, R.id.oilcard_item_price, "field 'oilcardItemPrice'");
    view = finder.findRequiredView(source, R.id.oilcard_item_zhe, "field 'oilcardItemZhe'");
    target.oilcardItemZhe = finder.castView(view, R.id.oilcard_item_zhe, "field 'oilcardItemZhe'");
    view = finder.findRequiredView(source, R.id.oil_item_ly, "field 'oilItemLy'");
    target.oilItemLy = finder.castView(view, R.id.oil_item_ly, "field 'oilItemLy'");
  }

  /**
   * Clears the same three fields so the holder no longer references the row's views.
   */
  @Override public void unbind(T target) {
    target.oilcardItemPrice = null;
    target.oilcardItemZhe = null;
    target.oilItemLy = null;
  }
}
