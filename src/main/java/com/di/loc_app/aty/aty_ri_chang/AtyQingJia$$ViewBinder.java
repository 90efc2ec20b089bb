/*
 * Connects each view field of an AtyQingJia to the view with the matching id found in source, and
 * later clears those fields again. bind looks up each id with findRequiredView, casts the found
 * view to the field's declared type with castView, and writes the result straight into the
 * target's package-visible field. unbind sets the same fields back to null. Both methods cover the
 * same 24 fields, so a field added to one needs its counterpart in the other.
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

public class AtyQingJia$$ViewBinder<T extends AtyQingJia> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required. If source has no view with a given id, findRequiredView fails,
   * and the quoted text names the missing field in the error. bind then stops at that point, so
   * fields after the absent view stay unset. castView fails in the same way when the found view is
   * not of the field's declared type, for example if a layout change turns an ImageView into
   * something else.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // One local holds each found view just long enough to be cast and assigned, then the next
    // lookup reuses it.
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
    view = finder.findRequiredView(source, R.id.rb_shi_jia, "field 'rbShiJia'");
    target.rbShiJia = finder.castView(view, R.id.rb_shi_jia, "field 'rbShiJia'");
    view = finder.findRequiredView(source, R.id.rb_bing_jia, "field 'rbBingJia'");
    target.rbBingJia = finder.castView(view, R.id.rb_bing_jia, "field 'rbBingJia'");
    view = finder.findRequiredView(source, R.id.rb_hun_jia, "field 'rbHunJia'");
    target.rbHunJia = finder.castView(view, R.id.rb_hun_jia, "field 'rbHunJia'");
    view = finder.findRequiredView(source, R.id.rb_sang_jia, "field 'rbSangJia'");
    target.rbSangJia = finder.castView(view, R.id.rb_sang_jia, "field 'rbSangJia'");
    view = finder.findRequiredView(source, R.id.rb_gong_jia, "field 'rbGongJia'");
    target.rbGongJia = finder.castView(view, R.id.rb_gong_jia, "field 'rbGongJia'");
    view = finder.findRequiredView(source, R.id.rb_gong_shang, "field 'rbGongShang'");
    target.rbGongShang = finder.castView(view, R.id.rb_gong_shang, "field 'rbGongShang'");
    view = finder.findRequiredView(source, R.id.rb_chan_jia, "field 'rbChanJia'");
    target.rbChanJia = finder.castView(view, R.id.rb_chan_jia, "field 'rbChanJia'");
    view = finder.findRequiredView(source, R.id.rb_hu_li, "field 'rbHuLi'");
    target.rbHuLi = finder.castView(view, R.id.rb_hu_li, "field 'rbHuLi'");
    view = finder.findRequiredView(source, R.id.rb_qi_ta, "field 'rbQiTa'");
    target.rbQiTa = finder.castView(view, R.id.rb_qi_ta, "field 'rbQiTa'");
    // The radio group is cast to MyRadioGroup, the type the activity declares. The activity
    // attaches its checked-change listener to it only after this binding has run.
    view = finder.findRequiredView(source, R.id.rg, "field 'rg'");
    target.rg = finder.castView(view, R.id.rg, "field 'rg'");
    view = finder.findRequiredView(source, R.id.et_time_qing_jia, "field 'etTimeQingJia'");
    target.etTimeQingJia = finder.castView(view, R.id.et_time_qing_jia, "field 'etTimeQingJia'");
    view = finder.findRequiredView(source, R.id.et_time_jie_shu, "field 'etTimeJieShu'");
    target.etTimeJieShu = finder.castView(view, R.id.et_time_jie_shu, "field 'etTimeJieShu'");
    view = finder.findRequiredView(source, R.id.et_shi_chang, "field 'etShiChang'");
    target.etShiChang = finder.castView(view, R.id.et_shi_chang, "field 'etShiChang'");
    view = finder.findRequiredView(source, R.id.et_yuan_yin, "field 'etYuanYin'");
    target.etYuanYin = finder.castView(view, R.id.et_yuan_yin, "field 'etYuanYin'");
    view = finder.findRequiredView(source, R.id.et_an_pai, "field 'etAnPai'");
    target.etAnPai = finder.castView(view, R.id.et_an_pai, "field 'etAnPai'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    view = finder.findRequiredView(source, R.id.iv_time_qing_jia, "field 'ivTimeQingJia'");
    target.ivTimeQingJia = finder.castView(view, R.id.iv_time_qing_jia, "field 'ivTimeQingJia'");
    view = finder.findRequiredView(source, R.id.iv_time_stop, "field 'ivTimeStop'");
    target.ivTimeStop = finder.castView(view, R.id.iv_time_stop, "field 'ivTimeStop'");
    view = finder.findRequiredView(source, R.id.iv_an_pai, "field 'ivAnPai'");
    target.ivAnPai = finder.castView(view, R.id.iv_an_pai, "field 'ivAnPai'");
  }

  /**
   * After this runs, the activity no longer holds references to its views. Any code that touches
   * these fields later meets null.
   */
  @Override
  public void unbind(T target) {
    target.ivTitleLeft = null;
    target.tvTitle = null;
    target.ivTitleRight = null;
    target.tvTitleRight = null;
    target.llTitle = null;
    target.rbShiJia = null;
    target.rbBingJia = null;
    target.rbHunJia = null;
    target.rbSangJia = null;
    target.rbGongJia = null;
    target.rbGongShang = null;
    target.rbChanJia = null;
    target.rbHuLi = null;
    target.rbQiTa = null;
    target.rg = null;
    target.etTimeQingJia = null;
    target.etTimeJieShu = null;
    target.etShiChang = null;
    target.etYuanYin = null;
    target.etAnPai = null;
    target.tvConfirm = null;
    target.ivTimeQingJia = null;
    target.ivTimeStop = null;
    target.ivAnPai = null;
  }
}
