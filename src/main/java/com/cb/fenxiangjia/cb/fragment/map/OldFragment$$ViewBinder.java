/*
 * ButterKnife uses this binder for OldFragment. bind, reached from onCreateView, sets mapMapview
 * and mapTv to the views found by resource id, and unbind, reached from onDestroyView, nulls both.
 */
package com.cb.fenxiangjia.cb.fragment.map;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.cb.fenxiangjia.R;

public class OldFragment$$ViewBinder<T extends OldFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails outright when the id is absent from the view tree, so bind never
    // leaves either field null.
    view = finder.findRequiredView(source, R.id.map_mapview, "field 'mapMapview'");
    target.mapMapview = finder.castView(view, R.id.map_mapview, "field 'mapMapview'");
    view = finder.findRequiredView(source, R.id.map_tv, "field 'mapTv'");
    target.mapTv = finder.castView(view, R.id.map_tv, "field 'mapTv'");
  }

  @Override public void unbind(T target) {
    target.mapMapview = null;
    target.mapTv = null;
  }
}
