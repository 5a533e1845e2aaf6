/*
 * Binds FeedbackActivity's content field, phone field and submit button to the views with the
 * matching ids, and clears them on unbind. Each lookup uses findRequiredView, which fails with the
 * quoted field description when the layout lacks that id. castView then converts the view to the
 * field's declared type.
 */
package com.cb.fenxiangjia.cb.fragment.my.activity.setting;

import android.view.View;

import butterknife.ButterKnife;

import com.cb.fenxiangjia.R;

// Generated code from Butter Knife. Do not modify!
public class FeedbackActivity$$ViewBinder<T extends com.cb.fenxiangjia.cb.fragment.my.activity.setting.FeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.feedback_content, "field 'feedbackContent'");
    target.feedbackContent = finder.castView(view, R.id.feedback_content, "field 'feedbackContent'");
    view = finder.findRequiredView(source, R.id.feedback_phone, "field 'feedbackPhone'");
    target.feedbackPhone = finder.castView(view, R.id.feedback_phone, "field 'feedbackPhone'");
    view = finder.findRequiredView(source, R.id.feedback_sub, "field 'feedbackSub'");
    target.feedbackSub = finder.castView(view, R.id.feedback_sub, "field 'feedbackSub'");
  }

  /**
   * Nulls the same three fields that bind set.
   */
  @Override public void unbind(T target) {
    target.feedbackContent = null;
    target.feedbackPhone = null;
    target.feedbackSub = null;
  }
}
