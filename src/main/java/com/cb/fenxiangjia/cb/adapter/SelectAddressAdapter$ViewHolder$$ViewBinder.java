/*
 * ButterKnife.bind inside SelectAddressAdapter.ViewHolder uses this class to assign the holder's
 * five view fields, by resource id, from an address_select_item row.
 */
package com.cb.fenxiangjia.cb.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cb.fenxiangjia.R;

@SuppressWarnings("unused")
public class SelectAddressAdapter$ViewHolder$$ViewBinder<T extends com.cb.fenxiangjia.cb.adapter.SelectAddressAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field follows the same two steps. findRequiredView fails with the quoted field name when
   * the id is missing from the row, and castView converts the view to the field's declared type,
   * for example the LinearLayout for addressDetail and the ImageView for addressChoose.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.saddress_detail, "field 'addressDetail'");
    target.addressDetail = finder.castView(view, R.id.saddress_detail, "field 'addressDetail'");
    view = finder.findRequiredView(source, R.id.saddress_choose, "field 'addressChoose'");
    target.addressChoose = finder.castView(view, R.id.saddress_choose, "field 'addressChoose'");
    view = finder.findRequiredView(source, R.id.saddress_name, "field 'addressName'");
    target.addressName = finder.castView(view, R.id.saddress_name, "field 'addressName'");
    view = finder.findRequiredView(source, R.id.saddress_phone, "field 'addressPhone'");
    target.addressPhone = finder.castView(view, R.id.saddress_phone, "field 'addressPhone'");
    view = finder.findRequiredView(source, R.id.saddress_address, "field 'addressAddress'");
    target.addressAddress = finder.castView(view, R.id.saddress_address, "field 'addressAddress'");
  }

  /**
   * Nulls all five fields so the holder drops its references to the row.
   */
  @Override public void unbind(T target) {
    target.addressDetail = null;
    target.addressChoose = null;
    target.addressName = null;
    target.addressPhone = null;
    target.addressAddress = null;
  }
}
