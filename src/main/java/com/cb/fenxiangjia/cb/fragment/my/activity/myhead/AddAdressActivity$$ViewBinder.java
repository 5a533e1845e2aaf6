/*
 * Binds AddAdressActivity's views: bind casts seven required views into the target's fields and
 * gives the delete icon, the city text and the submit button debouncing click listeners that
 * forward to target.onClick. onClick tells these views apart by id. The activity binds in onCreate
 * before init, so any listener init sets afterwards replaces the one attached here; unbind clears
 * the seven fields.
 */
package com.cb.fenxiangjia.cb.fragment.my.activity.myhead;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cb.fenxiangjia.R;

public class AddAdressActivity$$ViewBinder<T extends AddAdressActivity> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // In edit mode, init later calls setOnClickListener on this icon, which replaces this listener
    // with one that opens the delete popup.
    view = finder.findRequiredView(source, R.id.image_right, "field 'imageRight' and method 'onClick'");
    target.imageRight = finder.castView(view, R.id.image_right, "field 'imageRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three text fields and the switch are bound without listeners; onClick reads the fields,
    // and the activity registers its own slide listener on the switch.
    target.addUsername = finder.castView(finder.findRequiredView(source, R.id.add_username, "field 'addUsername'"), R.id.add_username, "field 'addUsername'");
    target.addPhone = finder.castView(finder.findRequiredView(source, R.id.add_phone, "field 'addPhone'"), R.id.add_phone, "field 'addPhone'");
    view = finder.findRequiredView(source, R.id.add_usercity, "field 'addUsercity' and method 'onClick'");
    target.addUsercity = finder.castView(view, R.id.add_usercity, "field 'addUsercity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.addUseradress = finder.castView(finder.findRequiredView(source, R.id.add_useradress, "field 'addUseradress'"), R.id.add_useradress, "field 'addUseradress'");
    view = finder.findRequiredView(source, R.id.add_adress, "field 'addAdress' and method 'onClick'");
    target.addAdress = finder.castView(view, R.id.add_adress, "field 'addAdress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.addOnoff = finder.castView(finder.findRequiredView(source, R.id.add_onoff, "field 'addOnoff'"), R.id.add_onoff, "field 'addOnoff'");
  }

  /**
   * Only the field references are cleared; the listeners stay on the views.
   */
  public void unbind(T target) {
    target.imageRight = null;
    target.addUsername = null;
    target.addPhone = null;
    target.addUsercity = null;
    target.addUseradress = null;
    target.addAdress = null;
    target.addOnoff = null;
  }
}
