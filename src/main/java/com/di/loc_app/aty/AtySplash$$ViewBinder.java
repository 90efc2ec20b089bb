/*
 * Binds the splash screen's text view and the root layout that AtySplash animates into the
 * target's tv and activitySplash fields, and nulls both again on unbind.
 */
package com.di.loc_app.aty;

import android.view.View;

import butterknife.ButterKnife;

import com.di.loc_app.R;

public class AtySplash$$ViewBinder<T extends AtySplash> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both lookups are required, so a layout lacking either id fails binding.
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = finder.castView(view, R.id.tv, "field 'tv'");
    view = finder.findRequiredView(source, R.id.activity_splash, "field 'AtySplash'");
    target.activitySplash = finder.castView(view, R.id.activity_splash, "field 'AtySplash'");
  }

  @Override
  public void unbind(T target) {
    target.tv = null;
    target.activitySplash = null;
  }
}
