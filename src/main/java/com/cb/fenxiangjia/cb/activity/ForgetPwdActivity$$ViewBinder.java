package com.cb.fenxiangjia.cb.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cb.fenxiangjia.R;
import com.cb.fenxiangjia.cb.review.CleanableEditText;

public class ForgetPwdActivity$$ViewBinder<T extends ForgetPwdActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.forgetPhone = (CleanableEditText) finder.castView((View) finder.findRequiredView(source, R.id.forget_phone, "field 'forgetPhone'"), R.id.forget_phone, "field 'forgetPhone'");
        View view = (View) finder.findRequiredView(source, R.id.forget_getcode, "field 'forgetGetcode' and method 'OnClick'");
        target.forgetGetcode = (TextView) finder.castView(view, R.id.forget_getcode, "field 'forgetGetcode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        View view2 = (View) finder.findRequiredView(source, R.id.forget_voicecode, "field 'forgetVoicecode' and method 'OnClick'");
        target.forgetVoicecode = (TextView) finder.castView(view2, R.id.forget_voicecode, "field 'forgetVoicecode'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        target.forgetCode = (CleanableEditText) finder.castView((View) finder.findRequiredView(source, R.id.forget_code, "field 'forgetCode'"), R.id.forget_code, "field 'forgetCode'");
        target.forgetPassword = (CleanableEditText) finder.castView((View) finder.findRequiredView(source, R.id.forget_password, "field 'forgetPassword'"), R.id.forget_password, "field 'forgetPassword'");
        target.forgetPassword2 = (CleanableEditText) finder.castView((View) finder.findRequiredView(source, R.id.forget_password2, "field 'forgetPassword2'"), R.id.forget_password2, "field 'forgetPassword2'");
        View view3 = (View) finder.findRequiredView(source, R.id.forget_sure, "field 'forgetSure' and method 'OnClick'");
        target.forgetSure = (Button) finder.castView(view3, R.id.forget_sure, "field 'forgetSure'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.forgetPhone = null;
        target.forgetGetcode = null;
        target.forgetVoicecode = null;
        target.forgetCode = null;
        target.forgetPassword = null;
        target.forgetPassword2 = null;
        target.forgetSure = null;
    }
}
