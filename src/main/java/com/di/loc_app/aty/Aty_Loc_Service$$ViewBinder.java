/*
 * Puts the layout's tv_result view into the screen's tvResult field on bind and clears that field
 * on unbind; ButterKnife.bind(activity) finds this binder by its class name.
 */
package com.di.loc_app.aty;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.di.loc_app.R;

public class Aty_Loc_Service$$ViewBinder<T extends com.di.loc_app.aty.Aty_Loc_Service> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name instead of returning null when the id is
    // missing from the layout.
    view = finder.findRequiredView(source, R.id.tv_result, "field 'tvResult'");
    target.tvResult = finder.castView(view, R.id.tv_result, "field 'tvResult'");
  }

  @Override public void unbind(T target) {
    target.tvResult = null;
  }
}
