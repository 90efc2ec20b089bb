/*
 * Copies the fragment's eight view references out of an inflated layout and clears them again.
 * bind looks up each id as a required view and casts it to the field's type, so a missing id or a
 * wrong view type fails at bind time with the quoted field name in the message. unbind nulls the
 * same fields so the fragment keeps no views after teardown. FrmKaoQin drives both through
 * ButterKnife.bind and ButterKnife.unbind.
 */
package com.di.loc_app.frm;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.di.loc_app.R;

public class FrmKaoQin$$ViewBinder<T extends FrmKaoQin> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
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
    // The cast is to the map library's MapView, so the layout must declare that type under
    // map_view.
    view = finder.findRequiredView(source, R.id.map_view, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.map_view, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.btn_ding_wei_back, "field 'btnDingWeiBack'");
    target.btnDingWeiBack = finder.castView(view, R.id.btn_ding_wei_back, "field 'btnDingWeiBack'");
  }

  @Override
  public void unbind(T target) {
    target.ivTitleLeft = null;
    target.tvTitle = null;
    target.ivTitleRight = null;
    target.tvTitleRight = null;
    target.llTitle = null;
    target.mapView = null;
    target.tvState = null;
    target.btnDingWeiBack = null;
  }
}
