/*
 * Connects AtyJiaBan's view fields to the views of its inflated layout through ButterKnife's
 * Finder. bind looks up each id with findRequiredView, casts the view to the field's declared type
 * and assigns it. unbind sets the same nineteen fields back to null. ButterKnife.bind(this) in
 * AtyJiaBan.onCreate locates this class by the target's class name, so the layout has to be set
 * before that call, and the fields stay null until it runs.
 */
package com.di.loc_app.aty.aty_ri_chang;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.di.loc_app.R;
import com.di.loc_app.view.MyRadioGroup;

public class AtyJiaBan$$ViewBinder<T extends AtyJiaBan> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object whose views are searched, which is the activity itself when it is bound
   * with ButterKnife.bind(this). A missing id throws during the lookup, so a layout that lacks any
   * one of these views fails the whole bind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name only feeds the error message for a missing view or a wrong type. The
    // type castView returns is inferred from the field being assigned.
    view = finder.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft'");
    target.ivTitleLeft = finder.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight'");
    target.ivTitleRight = finder.castView(view, R.id.iv_title_right, "field 'ivTitleRight'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    view = finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    target.llTitle = finder.castView(view, R.id.ll_title, "field 'llTitle'");
    view = finder.findRequiredView(source, R.id.rb_zi_shen_qing, "field 'rbZiShenQing'");
    target.rbZiShenQing = finder.castView(view, R.id.rb_zi_shen_qing, "field 'rbZiShenQing'");
    view = finder.findRequiredView(source, R.id.rb_bu_tian, "field 'rbBuTian'");
    target.rbBuTian = finder.castView(view, R.id.rb_bu_tian, "field 'rbBuTian'");
    view = finder.findRequiredView(source, R.id.rb_shang_ji_an_pai, "field 'rbShangJiAnPai'");
    target.rbShangJiAnPai = finder.castView(view, R.id.rb_shang_ji_an_pai, "field 'rbShangJiAnPai'");
    view = finder.findRequiredView(source, R.id.rb_qi_ta, "field 'rbQiTa'");
    target.rbQiTa = finder.castView(view, R.id.rb_qi_ta, "field 'rbQiTa'");
    // rg is assigned to a MyRadioGroup field, so the view with this id in the layout must be that
    // type or the cast fails.
    view = finder.findRequiredView(source, R.id.rg, "field 'rg'");
    target.rg = finder.castView(view, R.id.rg, "field 'rg'");
    view = finder.findRequiredView(source, R.id.iv_time_start, "field 'ivTimeStart'");
    target.ivTimeStart = finder.castView(view, R.id.iv_time_start, "field 'ivTimeStart'");
    view = finder.findRequiredView(source, R.id.et_time_stop, "field 'etTimeStop'");
    target.etTimeStop = finder.castView(view, R.id.et_time_stop, "field 'etTimeStop'");
    view = finder.findRequiredView(source, R.id.et_shi_chang, "field 'etShiChang'");
    target.etShiChang = finder.castView(view, R.id.et_shi_chang, "field 'etShiChang'");
    view = finder.findRequiredView(source, R.id.et_yuan_yin, "field 'etYuanYin'");
    target.etYuanYin = finder.castView(view, R.id.et_yuan_yin, "field 'etYuanYin'");
    view = finder.findRequiredView(source, R.id.et_yu_qi, "field 'etYuQi'");
    target.etYuQi = finder.castView(view, R.id.et_yu_qi, "field 'etYuQi'");
    view = finder.findRequiredView(source, R.id.et_an_pai, "field 'etAnPai'");
    target.etAnPai = finder.castView(view, R.id.et_an_pai, "field 'etAnPai'");
    view = finder.findRequiredView(source, R.id.et_bei_zhu, "field 'etBeiZhu'");
    target.etBeiZhu = finder.castView(view, R.id.et_bei_zhu, "field 'etBeiZhu'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    // etTimeStart is looked up last, but the order does not matter because each lookup and
    // assignment is independent of the others.
    view = finder.findRequiredView(source, R.id.et_time_start, "field 'etTimeStart'");
    target.etTimeStart = finder.castView(view, R.id.et_time_start, "field 'etTimeStart'");
  }

  /**
   * Releases every view reference that bind set. After this runs, any code in the activity that
   * touches these fields gets null.
   */
  @Override public void unbind(T target) {
    target.ivTitleLeft = null;
    target.tvTitle = null;
    target.ivTitleRight = null;
    target.tvTitleRight = null;
    target.llTitle = null;
    target.rbZiShenQing = null;
    target.rbBuTian = null;
    target.rbShangJiAnPai = null;
    target.rbQiTa = null;
    target.rg = null;
    target.ivTimeStart = null;
    target.etTimeStop = null;
    target.etShiChang = null;
    target.etYuanYin = null;
    target.etYuQi = null;
    target.etAnPai = null;
    target.etBeiZhu = null;
    target.tvConfirm = null;
    target.etTimeStart = null;
  }
}
