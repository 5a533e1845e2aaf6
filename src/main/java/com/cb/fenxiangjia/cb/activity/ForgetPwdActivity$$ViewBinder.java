/*
 * Wires a ForgetPwdActivity to its layout. bind looks up each of seven views by id in source,
 * casts it and stores it on the matching target field. It also gives the get-code, voice-code and
 * confirm views a click listener that forwards to target.OnClick. unbind only nulls those fields,
 * so bind must run before the fields are used.
 */
package com.cb.fenxiangjia.cb.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cb.fenxiangjia.R;

public class ForgetPwdActivity$$ViewBinder<T extends ForgetPwdActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.forgetPhone = finder.castView(finder.findRequiredView(source, R.id.forget_phone, "field 'forgetPhone'"), R.id.forget_phone, "field 'forgetPhone'");
        // The view is kept in a local so one lookup serves both the field and the click listener;
        // the description string is what a missing-view error reports.
        View view = finder.findRequiredView(source, R.id.forget_getcode, "field 'forgetGetcode' and method 'OnClick'");
        target.forgetGetcode = finder.castView(view, R.id.forget_getcode, "field 'forgetGetcode'");
        // All three listeners route to the single OnClick method, which tells the views apart by
        // id; the debouncing base class drops rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.forget_voicecode, "field 'forgetVoicecode' and method 'OnClick'");
        target.forgetVoicecode = finder.castView(view, R.id.forget_voicecode, "field 'forgetVoicecode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        target.forgetCode = finder.castView(finder.findRequiredView(source, R.id.forget_code, "field 'forgetCode'"), R.id.forget_code, "field 'forgetCode'");
        target.forgetPassword = finder.castView(finder.findRequiredView(source, R.id.forget_password, "field 'forgetPassword'"), R.id.forget_password, "field 'forgetPassword'");
        target.forgetPassword2 = finder.castView(finder.findRequiredView(source, R.id.forget_password2, "field 'forgetPassword2'"), R.id.forget_password2, "field 'forgetPassword2'");
        view = finder.findRequiredView(source, R.id.forget_sure, "field 'forgetSure' and method 'OnClick'");
        target.forgetSure = finder.castView(view, R.id.forget_sure, "field 'forgetSure'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Listeners stay attached to the views; only the references held by the activity are
        // cleared.
        target.forgetPhone = null;
        target.forgetGetcode = null;
        target.forgetVoicecode = null;
        target.forgetCode = null;
        target.forgetPassword = null;
        target.forgetPassword2 = null;
        target.forgetSure = null;
    }
}
