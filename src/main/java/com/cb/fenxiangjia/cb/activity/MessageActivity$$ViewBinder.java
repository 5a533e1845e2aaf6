/*
 * Connects MessageActivity to its layout. bind finds seven views by id and stores each one in its
 * field. The return icon and the three layouts hangzhou, wenzhou and shiyuan also get click
 * listeners that forward to onViewClicked. The title text, right text and right image are only
 * stored. unbind sets all seven fields to null so the activity no longer holds the views.
 */
package com.cb.fenxiangjia.cb.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cb.fenxiangjia.R;

public class MessageActivity$$ViewBinder<T extends MessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A view that also takes a click method goes through the view variable, so one lookup serves
    // both the field and the listener. The description string names both in any error.
    view = finder.findRequiredView(source, R.id.image_return, "field 'imageReturn' and method 'onViewClicked'");
    target.imageReturn = finder.castView(view, R.id.image_return, "field 'imageReturn'");
    // The debouncing wrapper ignores a click that arrives while the previous one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are only fields are looked up and cast in one expression, and no listener is
    // attached.
    target.textTitle = finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
    target.textRight = finder.castView(finder.findRequiredView(source, R.id.text_right, "field 'textRight'"), R.id.text_right, "field 'textRight'");
    target.imageRight = finder.castView(finder.findRequiredView(source, R.id.image_right, "field 'imageRight'"), R.id.image_right, "field 'imageRight'");
    view = finder.findRequiredView(source, R.id.hangzhou, "field 'hangzhou' and method 'onViewClicked'");
    target.hangzhou = finder.castView(view, R.id.hangzhou, "field 'hangzhou'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.wenzhou, "field 'wenzhou' and method 'onViewClicked'");
    target.wenzhou = finder.castView(view, R.id.wenzhou, "field 'wenzhou'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shiyuan, "field 'shiyuan' and method 'onViewClicked'");
    target.shiyuan = finder.castView(view, R.id.shiyuan, "field 'shiyuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only fields are cleared; listeners set in bind remain on the views.
   */
  @Override public void unbind(T target) {
    target.imageReturn = null;
    target.textTitle = null;
    target.textRight = null;
    target.imageRight = null;
    target.hangzhou = null;
    target.wenzhou = null;
    target.shiyuan = null;
  }
}
