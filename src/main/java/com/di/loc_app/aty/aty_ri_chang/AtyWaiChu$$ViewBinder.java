/*
 * Connects the outing activity's view fields to views in its layout. bind looks up fourteen views
 * by resource id in the given source and stores each one on the target, cast to the field's type.
 * unbind sets the same fourteen fields back to null. bind must run after the layout is set and
 * before any field is read; after unbind, every access to these fields sees null.
 */
package com.di.loc_app.aty.aty_ri_chang;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.di.loc_app.R;

public class AtyWaiChu$$ViewBinder<T extends com.di.loc_app.aty.aty_ri_chang.AtyWaiChu> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through ButterKnife's findRequiredView, which throws when the id is absent
   * from source, and castView, which throws when the view's class does not match the field. The
   * quoted string names the field in that error. The steps run in sequence, so one missing or
   * mistyped view stops bind before the remaining fields are set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    view = finder.findRequiredView(source, R.id.et_time_qing_jia, "field 'etTimeQingJia'");
    target.etTimeQingJia = finder.castView(view, R.id.et_time_qing_jia, "field 'etTimeQingJia'");
    view = finder.findRequiredView(source, R.id.iv_time_qing_jia, "field 'ivTimeQingJia'");
    target.ivTimeQingJia = finder.castView(view, R.id.iv_time_qing_jia, "field 'ivTimeQingJia'");
    view = finder.findRequiredView(source, R.id.et_time_jie_shu, "field 'etTimeJieShu'");
    target.etTimeJieShu = finder.castView(view, R.id.et_time_jie_shu, "field 'etTimeJieShu'");
    view = finder.findRequiredView(source, R.id.iv_time_stop, "field 'ivTimeStop'");
    target.ivTimeStop = finder.castView(view, R.id.iv_time_stop, "field 'ivTimeStop'");
    view = finder.findRequiredView(source, R.id.et_shi_chang, "field 'etShiChang'");
    target.etShiChang = finder.castView(view, R.id.et_shi_chang, "field 'etShiChang'");
    view = finder.findRequiredView(source, R.id.et_yuan_yin, "field 'etYuanYin'");
    target.etYuanYin = finder.castView(view, R.id.et_yuan_yin, "field 'etYuanYin'");
    view = finder.findRequiredView(source, R.id.et_di_dian, "field 'etDiDian'");
    target.etDiDian = finder.castView(view, R.id.et_di_dian, "field 'etDiDian'");
    view = finder.findRequiredView(source, R.id.et_bei_zhu, "field 'etBeiZhu'");
    target.etBeiZhu = finder.castView(view, R.id.et_bei_zhu, "field 'etBeiZhu'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
  }

  /**
   * Clears exactly the fields bind sets, in the same order, so the target keeps no view
   * references; listeners and other state set on the views are left as they are.
   */
  @Override public void unbind(T target) {
    target.ivTitleLeft = null;
    target.tvTitle = null;
    target.ivTitleRight = null;
    target.tvTitleRight = null;
    target.llTitle = null;
    target.etTimeQingJia = null;
    target.ivTimeQingJia = null;
    target.etTimeJieShu = null;
    target.ivTimeStop = null;
    target.etShiChang = null;
    target.etYuanYin = null;
    target.etDiDian = null;
    target.etBeiZhu = null;
    target.tvConfirm = null;
  }
}
