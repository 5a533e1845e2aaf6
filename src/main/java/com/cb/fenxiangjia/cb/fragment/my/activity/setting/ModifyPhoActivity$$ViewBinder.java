/*
 * Binds the views of the phone-change screen to fields of a ModifyPhoActivity and sends every
 * click to that activity's single onClick method. bind looks up each view by resource id in the
 * given source and casts it into the matching target field. For clickable views, bind also
 * attaches a debouncing listener that passes the clicked view on. unbind clears the same thirteen
 * fields again. bind must run after the layout exists, because findRequiredView throws when an id
 * is not found, and the description string it is given ends up in that error.
 */
package com.cb.fenxiangjia.cb.fragment.my.activity.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cb.fenxiangjia.R;

public class ModifyPhoActivity$$ViewBinder<T extends com.cb.fenxiangjia.cb.fragment.my.activity.setting.ModifyPhoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view variable is reused for every lookup. Views that carry both a field and a click
   * handler are first cast into the field, and then the listener is set on the same view object.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.modifyphone_phone, "field 'modifyPhone'");
    target.modifyPhone = finder.castView(view, R.id.modifyphone_phone, "field 'modifyPhone'");
    view = finder.findRequiredView(source, R.id.modifyphone_sendcode, "field 'modifySendcode' and method 'onClick'");
    target.modifySendcode = finder.castView(view, R.id.modifyphone_sendcode, "field 'modifySendcode'");
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives while an earlier click
    // is still being dispatched. It then calls doClick, which here forwards to the activity.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // p0 is the view that was clicked, so the activity's onClick can tell the eight
          // clickable views apart by their ids.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.modifyphone_voicecode, "field 'modifyVoicecode' and method 'onClick'");
    target.modifyVoicecode = finder.castView(view, R.id.modifyphone_voicecode, "field 'modifyVoicecode'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.modifyphone_code, "field 'modifyCode'");
    target.modifyCode = finder.castView(view, R.id.modifyphone_code, "field 'modifyCode'");
    view = finder.findRequiredView(source, R.id.modifyphone_newphone, "field 'modifyNewPhone'");
    target.modifyNewPhone = finder.castView(view, R.id.modifyphone_newphone, "field 'modifyNewPhone'");
    view = finder.findRequiredView(source, R.id.modifyphone_next, "field 'modifyNext' and method 'onClick'");
    target.modifyNext = finder.castView(view, R.id.modifyphone_next, "field 'modifyNext'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.modifyphone_old, "field 'modifyphoneOld'");
    target.modifyphoneOld = finder.castView(view, R.id.modifyphone_old, "field 'modifyphoneOld'");
    view = finder.findRequiredView(source, R.id.modifyphone_new_sendcode, "field 'modifyphoneNewSendcode' and method 'onClick'");
    target.modifyphoneNewSendcode = finder.castView(view, R.id.modifyphone_new_sendcode, "field 'modifyphoneNewSendcode'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.modifyphone_new_voicecode, "field 'modifyphoneNewVoicecode' and method 'onClick'");
    target.modifyphoneNewVoicecode = finder.castView(view, R.id.modifyphone_new_voicecode, "field 'modifyphoneNewVoicecode'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.modifyphone_newcode, "field 'modifyphoneNewcode'");
    target.modifyphoneNewcode = finder.castView(view, R.id.modifyphone_newcode, "field 'modifyphoneNewcode'");
    view = finder.findRequiredView(source, R.id.modifyphone_sure, "field 'modifyphoneSure' and method 'onClick'");
    target.modifyphoneSure = finder.castView(view, R.id.modifyphone_sure, "field 'modifyphoneSure'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.modifyphone_new, "field 'modifyphoneNew'");
    target.modifyphoneNew = finder.castView(view, R.id.modifyphone_new, "field 'modifyphoneNew'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    // The forget-phone and return views are looked up only to attach a click listener. No field
    // keeps them, so unbind has nothing to clear for these two.
    view = finder.findRequiredView(source, R.id.modifyphone_forgetphone, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The return view is the last lookup, so it is the last point where a missing id can make bind
    // throw.
    view = finder.findRequiredView(source, R.id.image_return, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * unbind nulls each of the thirteen fields that bind assigned, so the activity drops its
   * references to the views. The click listeners on the views themselves are left in place.
   */
  @Override public void unbind(T target) {
    target.modifyPhone = null;
    target.modifySendcode = null;
    target.modifyVoicecode = null;
    target.modifyCode = null;
    target.modifyNewPhone = null;
    target.modifyNext = null;
    target.modifyphoneOld = null;
    target.modifyphoneNewSendcode = null;
    target.modifyphoneNewVoicecode = null;
    target.modifyphoneNewcode = null;
    target.modifyphoneSure = null;
    target.modifyphoneNew = null;
    target.textTitle = null;
  }
}
