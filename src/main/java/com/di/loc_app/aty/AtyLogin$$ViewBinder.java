/*
 * Copies each annotated view of the AtyLogin layout into the matching field of the target, and
 * clears those fields again on unbind. bind must run after the content view is set, because every
 * lookup goes through the finder against that source.
 */
package com.di.loc_app.aty;

import android.view.View;

import butterknife.ButterKnife;

import com.di.loc_app.R;

public class AtyLogin$$ViewBinder<T extends AtyLogin> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each of the eight views is looked up as required, so a missing id fails binding with the
    // given description naming the field. castView then converts the view to the field's declared
    // type.
    view = finder.findRequiredView(source, R.id.iv_bg_login, "field 'ivBgLogin'");
    target.ivBgLogin = finder.castView(view, R.id.iv_bg_login, "field 'ivBgLogin'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.iv_del_phone, "field 'ivDelPhone'");
    target.ivDelPhone = finder.castView(view, R.id.iv_del_phone, "field 'ivDelPhone'");
    view = finder.findRequiredView(source, R.id.et_key, "field 'etKey'");
    target.etKey = finder.castView(view, R.id.et_key, "field 'etKey'");
    view = finder.findRequiredView(source, R.id.iv_del_pwd, "field 'ivDelPwd'");
    target.ivDelPwd = finder.castView(view, R.id.iv_del_pwd, "field 'ivDelPwd'");
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin'");
    target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
    view = finder.findRequiredView(source, R.id.btn_regist, "field 'btnRegist'");
    target.btnRegist = finder.castView(view, R.id.btn_regist, "field 'btnRegist'");
    view = finder.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd'");
    target.tvForgetPwd = finder.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'");
  }

  @Override
  public void unbind(T target) {
    // Nulling all eight fields drops the activity's references to its views; any later dereference
    // of them through the target throws a NullPointerException.
    target.ivBgLogin = null;
    target.etPhone = null;
    target.ivDelPhone = null;
    target.etKey = null;
    target.ivDelPwd = null;
    target.tvLogin = null;
    target.btnRegist = null;
    target.tvForgetPwd = null;
  }
}
