/*
 * Wires the add-oil-card screen's views into AddOilCardActivity. bind looks up each view by id in
 * source, casts it to its field's type, stores it on target, and then attaches click handlers. All
 * three clickable views (the confirm button and the two brand rows) route to the same
 * target.onClick, which tells them apart by view id. unbind clears the five fields but leaves the
 * listeners attached to the views.
 */
package com.cb.fenxiangjia.cb.fragment.my.activity.oilcard;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cb.fenxiangjia.R;
import com.cb.fenxiangjia.cb.review.CleanableEditText;

public class AddOilCardActivity$$ViewBinder<T extends com.cb.fenxiangjia.cb.fragment.my.activity.oilcard.AddOilCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout. A
    // layout missing any of these views therefore breaks binding rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.add_oilcard_shihua_choose, "field 'addOilcardShihuaChoose'");
    target.addOilcardShihuaChoose = finder.<ImageView>castView(view, R.id.add_oilcard_shihua_choose, "field 'addOilcardShihuaChoose'");
    view = finder.findRequiredView(source, R.id.add_oilcard_shiyou_choose, "field 'addOilcardShiyouChoose'");
    target.addOilcardShiyouChoose = finder.<ImageView>castView(view, R.id.add_oilcard_shiyou_choose, "field 'addOilcardShiyouChoose'");
    view = finder.findRequiredView(source, R.id.add_oilcard_no, "field 'addOilcardNo'");
    target.addOilcardNo = finder.<CleanableEditText>castView(view, R.id.add_oilcard_no, "field 'addOilcardNo'");
    view = finder.findRequiredView(source, R.id.add_oilcard_phone, "field 'addOilcardPhone'");
    target.addOilcardPhone = finder.<CleanableEditText>castView(view, R.id.add_oilcard_phone, "field 'addOilcardPhone'");
    view = finder.findRequiredView(source, R.id.add_oilcard_sure, "field 'addOilcardSure' and method 'onClick'");
    target.addOilcardSure = finder.<Button>castView(view, R.id.add_oilcard_sure, "field 'addOilcardSure'");
    // DebouncingOnClickListener drops repeat clicks that arrive right after an accepted one, so a
    // fast double tap on confirm does not call onClick twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The two brand rows bind only their listener and no field holds them, so unbind has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.add_oilcard_shihua, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.add_oilcard_shiyou, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.addOilcardShihuaChoose = null;
    target.addOilcardShiyouChoose = null;
    target.addOilcardNo = null;
    target.addOilcardPhone = null;
    target.addOilcardSure = null;
  }
}
