/*
 * Connects each of the thirteen @Bind fields of the registration screen to its view in the
 * inflated layout and sets all of them back to null on unbind. Each lookup uses findRequiredView,
 * which fails with the quoted field name if the id is missing. castView then converts the view to
 * the field's declared type: ImageView, TextView or EditText.
 */
package com.di.loc_app.aty;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.di.loc_app.R;

public class Aty_Regist$$ViewBinder<T extends com.di.loc_app.aty.Aty_Regist> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft'");
    target.ivTitleLeft = finder.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'");
    // The field tvTitleCenter is bound to the id tv_title; because the two names differ, the
    // description string names the field.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitleCenter'");
    target.tvTitleCenter = finder.castView(view, R.id.tv_title, "field 'tvTitleCenter'");
    view = finder.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight'");
    target.ivTitleRight = finder.castView(view, R.id.iv_title_right, "field 'ivTitleRight'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    view = finder.findRequiredView(source, R.id.tv_00, "field 'tv00'");
    target.tv00 = finder.castView(view, R.id.tv_00, "field 'tv00'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    // v00 and v55 are declared as plain View, so the found view is assigned directly without
    // castView; v55 is later shown or hidden with the name row.
    view = finder.findRequiredView(source, R.id.v_00, "field 'v00'");
    target.v00 = view;
    view = finder.findRequiredView(source, R.id.tv_get_Code, "field 'tvGetCode'");
    target.tvGetCode = finder.castView(view, R.id.tv_get_Code, "field 'tvGetCode'");
    view = finder.findRequiredView(source, R.id.et_key, "field 'etKey'");
    target.etKey = finder.castView(view, R.id.et_key, "field 'etKey'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    view = finder.findRequiredView(source, R.id.tv_33, "field 'tv33'");
    target.tv33 = finder.castView(view, R.id.tv_33, "field 'tv33'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.v_55, "field 'v55'");
    target.v55 = view;
  }

  /**
   * Clears the same thirteen fields that bind set, releasing the activity's references to its
   * views.
   */
  @Override public void unbind(T target) {
    target.ivTitleLeft = null;
    target.tvTitleCenter = null;
    target.ivTitleRight = null;
    target.tvTitleRight = null;
    target.tv00 = null;
    target.etPhone = null;
    target.v00 = null;
    target.tvGetCode = null;
    target.etKey = null;
    target.tvConfirm = null;
    target.tv33 = null;
    target.etName = null;
    target.v55 = null;
  }
}
