/*
 * Looks up each of the fourteen views the activity uses by resource id in the given source, casts
 * it to the field's widget type and stores it in the target; unbind sets the same fields back to
 * null. bind has to run after the layout is in place, because every lookup is required, and unbind
 * undoes bind field for field.
 */
package com.di.loc_app.aty.aty_ri_chang;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.di.loc_app.R;

public class AtyTiaoXiu$$ViewBinder<T extends com.di.loc_app.aty.aty_ri_chang.AtyTiaoXiu> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, so an id missing from the source fails the whole
   * bind with an error naming the field in the quoted string. castView then fails the same way if
   * the view is not of the field's widget type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The one local view is reused for every lookup; only the cast result is kept in the target.
    view = finder.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft'");
    target.ivTitleLeft = (ImageView) finder.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight'");
    target.ivTitleRight = (ImageView) finder.castView(view, R.id.iv_title_right, "field 'ivTitleRight'");
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = (TextView) finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
    view = finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    target.llTitle = (RelativeLayout) finder.castView(view, R.id.ll_title, "field 'llTitle'");
    view = finder.findRequiredView(source, R.id.et_time_qing_jia, "field 'etTimeQingJia'");
    target.etTimeQingJia = (EditText) finder.castView(view, R.id.et_time_qing_jia, "field 'etTimeQingJia'");
    view = finder.findRequiredView(source, R.id.iv_time_qing_jia, "field 'ivTimeQingJia'");
    target.ivTimeQingJia = (ImageView) finder.castView(view, R.id.iv_time_qing_jia, "field 'ivTimeQingJia'");
    view = finder.findRequiredView(source, R.id.et_time_jie_shu, "field 'etTimeJieShu'");
    target.etTimeJieShu = (EditText) finder.castView(view, R.id.et_time_jie_shu, "field 'etTimeJieShu'");
    view = finder.findRequiredView(source, R.id.iv_time_stop, "field 'ivTimeStop'");
    target.ivTimeStop = (ImageView) finder.castView(view, R.id.iv_time_stop, "field 'ivTimeStop'");
    view = finder.findRequiredView(source, R.id.et_shi_chang, "field 'etShiChang'");
    target.etShiChang = (EditText) finder.castView(view, R.id.et_shi_chang, "field 'etShiChang'");
    view = finder.findRequiredView(source, R.id.et_an_pai, "field 'etAnPai'");
    target.etAnPai = (EditText) finder.castView(view, R.id.et_an_pai, "field 'etAnPai'");
    view = finder.findRequiredView(source, R.id.iv_an_pai, "field 'ivAnPai'");
    target.ivAnPai = (ImageView) finder.castView(view, R.id.iv_an_pai, "field 'ivAnPai'");
    view = finder.findRequiredView(source, R.id.et_yuan_yin, "field 'etYuanYin'");
    target.etYuanYin = (EditText) finder.castView(view, R.id.et_yuan_yin, "field 'etYuanYin'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm'");
    target.tvConfirm = (TextView) finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
  }

  /**
   * Clears every field that bind set, so the target holds no view references after it is unbound.
   * The fields stay null until bind runs again.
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
    target.etAnPai = null;
    target.ivAnPai = null;
    target.etYuanYin = null;
    target.tvConfirm = null;
  }
}
