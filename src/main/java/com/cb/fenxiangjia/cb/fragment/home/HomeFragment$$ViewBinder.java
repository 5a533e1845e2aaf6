/*
 * Attaches a HomeFragment to the views of its inflated layout: bind looks up each view by id,
 * stores three of them in the fragment's fields and installs click listeners that forward taps to
 * the fragment's onClick and onViewClicked. Every lookup uses findRequiredView, so a layout
 * lacking any of these ids fails at bind time with the quoted field or method description. unbind
 * clears only the three fields; the listeners stay on the views. HomeFragment binds in
 * onCreateView and unbinds in onDestroyView.
 */
package com.cb.fenxiangjia.cb.fragment.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.cb.fenxiangjia.R;
import com.cb.fenxiangjia.cb.review.AutoTextView.AutoVerticalScrollTextView;
import com.cb.fenxiangjia.cb.review.VpSwipeRefreshLayout;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.home_banner, "field 'homeBanner'");
        target.homeBanner = finder.castView(view, R.id.home_banner, "field 'homeBanner'");
        // home_auto_tv is both a field and a click target, but its listener calls only onClick,
        // because that id is in onClick's annotation list and not in onViewClicked's.
        view = finder.findRequiredView(source, R.id.home_auto_tv, "field 'homeAutoTv' and method 'onClick'");
        target.homeAutoTv = finder.castView(view, R.id.home_auto_tv, "field 'homeAutoTv'");
        // Each listener is a debouncing one: after a click is handled, further clicks on any view
        // bound this way are ignored until the main thread has processed the posted re-enable, so
        // a fast double tap fires the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.home_sc, "field 'homeSc'");
        target.homeSc = finder.castView(view, R.id.home_sc, "field 'homeSc'");
        // home_sign and the six ids after it are in both HomeFragment annotation lists, so each
        // tap calls onClick first and then onViewClicked on the same view.
        view = finder.findRequiredView(source, R.id.home_sign, "method 'onClick' and method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.home_invite, "method 'onClick' and method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.home_jiayou, "method 'onClick' and method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.home_huafei, "method 'onClick' and method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.home_liuliang, "method 'onClick' and method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.home_study, "method 'onClick' and method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.home_more, "method 'onClick' and method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
                target.onViewClicked(view);
            }
        });
        // The last four ids are listed only on onViewClicked, so their listeners skip onClick.
        view = finder.findRequiredView(source, R.id.home_chexian, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.home_new, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.home_jiayou_jishi, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = finder.findRequiredView(source, R.id.home_jiayou_taocan, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields lets code that runs after onDestroyView test them for null; the
        // views and their listeners are not detached.
        target.homeBanner = null;
        target.homeAutoTv = null;
        target.homeSc = null;
    }
}
