/*
 * Fills the view fields of a FrmMe from its inflated layout and clears them again. FrmMe triggers
 * bind through ButterKnife.bind in onCreateView and unbind through ButterKnife.unbind in
 * onDestroyView. bind and unbind cover the same sixteen fields, so any @Bind field added to or
 * removed from FrmMe has to change both methods in step.
 */
package com.di.loc_app.frm;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.di.loc_app.R;

/**
 * T is bounded by FrmMe so bind can assign the package-private fields directly. That only compiles
 * because this class sits in the same package as FrmMe.
 */
public class FrmMe$$ViewBinder<T extends com.di.loc_app.frm.FrmMe> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view FrmMe passes in. findRequiredView fails if an id is missing from that
   * layout, and castView fails if the view found has a different type from the field. The quoted
   * field name only appears in those failure messages.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The local variable view is reused for every lookup. Each lookup stands alone, so their order
    // does not matter.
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
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_exit, "field 'tvExit'");
    target.tvExit = finder.castView(view, R.id.tv_exit, "field 'tvExit'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.ll_head_pic, "field 'llHeadPic'");
    target.llHeadPic = finder.castView(view, R.id.ll_head_pic, "field 'llHeadPic'");
    view = finder.findRequiredView(source, R.id.ll_nick, "field 'llNick'");
    target.llNick = finder.castView(view, R.id.ll_nick, "field 'llNick'");
    view = finder.findRequiredView(source, R.id.ll_fan_kui, "field 'llFanKui'");
    target.llFanKui = finder.castView(view, R.id.ll_fan_kui, "field 'llFanKui'");
    view = finder.findRequiredView(source, R.id.tv_guan_yu, "field 'tvGuanYu'");
    target.tvGuanYu = finder.castView(view, R.id.tv_guan_yu, "field 'tvGuanYu'");
    view = finder.findRequiredView(source, R.id.ll_guan_yu, "field 'llGuanYu'");
    target.llGuanYu = finder.castView(view, R.id.ll_guan_yu, "field 'llGuanYu'");
    view = finder.findRequiredView(source, R.id.tv_clear_cache, "field 'tvClearCache'");
    target.tvClearCache = finder.castView(view, R.id.tv_clear_cache, "field 'tvClearCache'");
    view = finder.findRequiredView(source, R.id.ll_clear_cache, "field 'llClearCache'");
    target.llClearCache = finder.castView(view, R.id.ll_clear_cache, "field 'llClearCache'");
    view = finder.findRequiredView(source, R.id.tv_fan_kui, "field 'tvFanKui'");
    target.tvFanKui = finder.castView(view, R.id.tv_fan_kui, "field 'tvFanKui'");
  }

  /**
   * Nulling the fields drops the fragment's references to views that are about to be destroyed.
   * Any later use of a field then fails with a null reference instead of touching a stale view.
   */
  @Override public void unbind(T target) {
    target.ivTitleLeft = null;
    target.tvTitle = null;
    target.ivTitleRight = null;
    target.tvTitleRight = null;
    target.llTitle = null;
    target.tvPhone = null;
    target.tvExit = null;
    target.ivHead = null;
    target.llHeadPic = null;
    target.llNick = null;
    target.llFanKui = null;
    target.tvGuanYu = null;
    target.llGuanYu = null;
    target.tvClearCache = null;
    target.llClearCache = null;
    target.tvFanKui = null;
  }
}
