/*
 * Connects the ten @Bind fields of the password screen to their views and sets them back to null
 * on unbind. findRequiredView fails with the quoted field name when an id is missing. castView
 * gives each view the field's declared type.
 */
package com.di.loc_app.aty;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.di.loc_app.R;

public class Aty_Regist_2$$ViewBinder<T extends com.di.loc_app.aty.Aty_Regist_2> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft'");
    target.ivTitleLeft = finder.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'");
    // The field tvTitleCenter takes the shared tv_title id, so the field name and the id differ.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight'");
    target.ivTitleRight = finder.castView(view, R.id.iv_title_right, "field 'ivTitleRight'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    view = finder.findRequiredView(source, R.id.tv_00, "field 'tv00'");
    target.tv00 = finder.castView(view, R.id.tv_00, "field 'tv00'");
    view = finder.findRequiredView(source, R.id.et_key, "field 'etKey'");
    target.etKey = finder.castView(view, R.id.et_key, "field 'etKey'");
    view = finder.findRequiredView(source, R.id.tv_001, "field 'tv001'");
    target.tv001 = finder.castView(view, R.id.tv_001, "field 'tv001'");
    // The id spelling et_key_confrim must match the layout resource exactly, or the lookup fails
    // at bind time.
    view = finder.findRequiredView(source, R.id.et_key_confrim, "field 'etKeyConfrim'");
    target.etKeyConfrim = finder.castView(view, R.id.et_key_confrim, "field 'etKeyConfrim'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    // tvName is required even though the screen hides it outside registration mode, so the layout
    // must always contain this view.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
  }

  /**
   * Clears exactly the ten fields that bind set.
   */
  @Override public void unbind(T target) {
    target.ivTitleLeft = null;
    target.tvTitleCenter = null;
    target.ivTitleRight = null;
    target.tvTitleRight = null;
    target.tv00 = null;
    target.etKey = null;
    target.tv001 = null;
    target.etKeyConfrim = null;
    target.tvConfirm = null;
    target.tvName = null;
  }
}
