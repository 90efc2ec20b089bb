/*
 * Connects the views of an AtyBuQian to its fields. bind looks up each required view by resource
 * id in source through the Finder, casts it to the type of the matching field and assigns it
 * directly on target. unbind sets the same thirteen fields back to null. bind must run after the
 * layout has been inflated, because findRequiredView fails when an id is not present.
 */
package com.di.loc_app.aty.aty_ri_chang;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.di.loc_app.R;

public class AtyBuQian$$ViewBinder<T extends AtyBuQian> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The single view variable is reused for every lookup; only the cast result is kept on
        // target, and the quoted text names the field in any error message.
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
        view = finder.findRequiredView(source, R.id.rb_shang_ban, "field 'rbShangBan'");
        target.rbShangBan = finder.castView(view, R.id.rb_shang_ban, "field 'rbShangBan'");
        view = finder.findRequiredView(source, R.id.rb_xia_ban, "field 'rbXiaBan'");
        target.rbXiaBan = finder.castView(view, R.id.rb_xia_ban, "field 'rbXiaBan'");
        view = finder.findRequiredView(source, R.id.et_time_lou_qian, "field 'etTimeLouQian'");
        target.etTimeLouQian = finder.castView(view, R.id.et_time_lou_qian, "field 'etTimeLouQian'");
        view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
        target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
        // The view with id tv_login is stored in tvConfirm, so here the field name and the id
        // differ.
        view = finder.findRequiredView(source, R.id.tv_login, "field 'tvConfirm'");
        target.tvConfirm = finder.castView(view, R.id.tv_login, "field 'tvConfirm'");
        // The layout root is bound as a field too, under the id aty_bu_qian.
        view = finder.findRequiredView(source, R.id.aty_bu_qian, "field 'atyBuQian'");
        target.atyBuQian = finder.castView(view, R.id.aty_bu_qian, "field 'atyBuQian'");
        view = finder.findRequiredView(source, R.id.rg, "field 'rg'");
        target.rg = finder.castView(view, R.id.rg, "field 'rg'");
        view = finder.findRequiredView(source, R.id.iv_time_lou_qian, "field 'ivTimeLouQian'");
        target.ivTimeLouQian = finder.castView(view, R.id.iv_time_lou_qian, "field 'ivTimeLouQian'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field bound above drops the view references; the fields must not be used
        // after this call until bind runs again.
        target.ivTitleLeft = null;
        target.tvTitle = null;
        target.ivTitleRight = null;
        target.tvTitleRight = null;
        target.llTitle = null;
        target.rbShangBan = null;
        target.rbXiaBan = null;
        target.etTimeLouQian = null;
        target.etContent = null;
        target.tvConfirm = null;
        target.atyBuQian = null;
        target.rg = null;
        target.ivTimeLouQian = null;
    }
}
