/*
 * Binds the exchange-success screen's views to the activity's fields and releases them again,
 * using ButterKnife's finder. bind looks up each of the thirteen view IDs in the source, casts it
 * to the field's declared type and stores it on the target; unbind sets the same thirteen fields
 * back to null. bind must run after the layout is inflated, because every lookup is required. The
 * description string in each call names the field in the error raised when a lookup or cast fails.
 */
package com.cb.fenxiangjia.cb.fragment.my.activity.integral;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cb.fenxiangjia.R;

/**
 * The type bound lets bind assign the activity's package-private fields directly, for the activity
 * or any subclass of it.
 */
public class ExchangeSuccessActivity$$ViewBinder<T extends com.cb.fenxiangjia.cb.fragment.my.activity.integral.ExchangeSuccessActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches; for an activity bound with ButterKnife.bind(this),
   * target and source are the same instance.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error naming this field when the ID is absent from the layout, so
    // a renamed or removed view fails at bind time rather than as a later null access.
    view = finder.findRequiredView(source, R.id.exsuccess_receiver_phone, "field 'exsuccessReceiverPhone'");
    // castView infers the field's type from the assignment, so a layout element of the wrong
    // widget class fails here with the same description.
    target.exsuccessReceiverPhone = finder.castView(view, R.id.exsuccess_receiver_phone, "field 'exsuccessReceiverPhone'");
    view = finder.findRequiredView(source, R.id.exsuccess_notreal, "field 'exsuccessNotreal'");
    target.exsuccessNotreal = finder.castView(view, R.id.exsuccess_notreal, "field 'exsuccessNotreal'");
    view = finder.findRequiredView(source, R.id.exsuccess_name, "field 'exsuccessName'");
    target.exsuccessName = finder.castView(view, R.id.exsuccess_name, "field 'exsuccessName'");
    view = finder.findRequiredView(source, R.id.exsuccess_phone, "field 'exsuccessPhone'");
    target.exsuccessPhone = finder.castView(view, R.id.exsuccess_phone, "field 'exsuccessPhone'");
    view = finder.findRequiredView(source, R.id.exsuccess_address, "field 'exsuccessAddress'");
    target.exsuccessAddress = finder.castView(view, R.id.exsuccess_address, "field 'exsuccessAddress'");
    view = finder.findRequiredView(source, R.id.exsuccess_real, "field 'exsuccessReal'");
    target.exsuccessReal = finder.castView(view, R.id.exsuccess_real, "field 'exsuccessReal'");
    view = finder.findRequiredView(source, R.id.exsuccess_icon, "field 'exsuccessIcon'");
    target.exsuccessIcon = finder.castView(view, R.id.exsuccess_icon, "field 'exsuccessIcon'");
    view = finder.findRequiredView(source, R.id.exsuccess_goods_name, "field 'exsuccessGoodsName'");
    target.exsuccessGoodsName = finder.castView(view, R.id.exsuccess_goods_name, "field 'exsuccessGoodsName'");
    view = finder.findRequiredView(source, R.id.exsuccess_price, "field 'exsuccessPrice'");
    target.exsuccessPrice = finder.castView(view, R.id.exsuccess_price, "field 'exsuccessPrice'");
    view = finder.findRequiredView(source, R.id.exsuccess_time, "field 'exsuccessTime'");
    target.exsuccessTime = finder.castView(view, R.id.exsuccess_time, "field 'exsuccessTime'");
    view = finder.findRequiredView(source, R.id.exsuccess_kuaidi_name, "field 'exsuccessKuaidiName'");
    target.exsuccessKuaidiName = finder.castView(view, R.id.exsuccess_kuaidi_name, "field 'exsuccessKuaidiName'");
    view = finder.findRequiredView(source, R.id.exsuccess_kuaidi_no, "field 'exsuccessKuaidiNo'");
    target.exsuccessKuaidiNo = finder.castView(view, R.id.exsuccess_kuaidi_no, "field 'exsuccessKuaidiNo'");
    view = finder.findRequiredView(source, R.id.exsuccess_kuaidi_ly, "field 'exsuccessKuaidiLy'");
    target.exsuccessKuaidiLy = finder.castView(view, R.id.exsuccess_kuaidi_ly, "field 'exsuccessKuaidiLy'");
  }

  /**
   * Clearing each field drops the references to the view tree so the activity does not keep the
   * views; any later access to these fields sees null.
   */
  @Override public void unbind(T target) {
    target.exsuccessReceiverPhone = null;
    target.exsuccessNotreal = null;
    target.exsuccessName = null;
    target.exsuccessPhone = null;
    target.exsuccessAddress = null;
    target.exsuccessReal = null;
    target.exsuccessIcon = null;
    target.exsuccessGoodsName = null;
    target.exsuccessPrice = null;
    target.exsuccessTime = null;
    target.exsuccessKuaidiName = null;
    target.exsuccessKuaidiNo = null;
    target.exsuccessKuaidiLy = null;
  }
}
