/*
 * Attaches MyOilCardActivity's views and click handlers. bind finds each view by id in source,
 * casts it to the field type and stores it on target. The question-mark icon, the add button and
 * the change button all forward clicks to target.onClick, which branches on view id. unbind nulls
 * the six fields and leaves the listeners in place.
 */
package com.cb.fenxiangjia.cb.fragment.my.activity.oilcard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cb.fenxiangjia.R;

public class MyOilCardActivity$$ViewBinder<T extends com.cb.fenxiangjia.cb.fragment.my.activity.oilcard.MyOilCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view found here is cast into imageRight and then given the listener, so one instance
    // serves as both field and click source.
    view = finder.findRequiredView(source, R.id.image_right, "field 'imageRight' and method 'onClick'");
    target.imageRight = finder.<ImageView>castView(view, R.id.image_right, "field 'imageRight'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Each findRequiredView fails with the quoted description if the id is missing, so the layout
    // must contain every one of these views.
    view = finder.findRequiredView(source, R.id.not_oilcard, "field 'notOilcard'");
    target.notOilcard = finder.<LinearLayout>castView(view, R.id.not_oilcard, "field 'notOilcard'");
    view = finder.findRequiredView(source, R.id.oilcard_name, "field 'oilcardName'");
    target.oilcardName = finder.<TextView>castView(view, R.id.oilcard_name, "field 'oilcardName'");
    view = finder.findRequiredView(source, R.id.oilcard_no, "field 'oilcardNo'");
    target.oilcardNo = finder.<TextView>castView(view, R.id.oilcard_no, "field 'oilcardNo'");
    view = finder.findRequiredView(source, R.id.oilcard_type, "field 'oilcardType'");
    target.oilcardType = finder.<RelativeLayout>castView(view, R.id.oilcard_type, "field 'oilcardType'");
    view = finder.findRequiredView(source, R.id.oilcard_icon, "field 'oilcardIcon'");
    target.oilcardIcon = finder.<ImageView>castView(view, R.id.oilcard_icon, "field 'oilcardIcon'");
    // The add and change buttons have no fields and are looked up only to receive debounced
    // clicks, which drop repeat taps arriving right after an accepted one.
    view = finder.findRequiredView(source, R.id.add_oilcard, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.change_oilcard, "method 'onClick'");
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
    target.imageRight = null;
    target.notOilcard = null;
    target.oilcardName = null;
    target.oilcardNo = null;
    target.oilcardType = null;
    target.oilcardIcon = null;
  }
}
