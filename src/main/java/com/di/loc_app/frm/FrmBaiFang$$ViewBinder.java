/*
 * Wires six views of FrmBaiFang's layout (the title bar parts and the list) into its fields, and
 * nulls them again on unbind.
 */
package com.di.loc_app.frm;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.di.loc_app.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class FrmBaiFang$$ViewBinder<T extends FrmBaiFang> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the view FrmBaiFang passes to ButterKnife.bind. Each id must exist there or
     * binding fails with the quoted field name, and castView must fit the declared field type, so
     * changing a widget's class in the layout breaks binding.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft'");
        target.ivTitleLeft = finder.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'");
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight'");
        target.ivTitleRight = finder.castView(view, R.id.iv_title_right, "field 'ivTitleRight'");
        view = (View) finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
        target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
        view = (View) finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
        target.llTitle = finder.castView(view, R.id.ll_title, "field 'llTitle'");
        view = (View) finder.findRequiredView(source, R.id.rv, "field 'rv'");
        target.rv = finder.castView(view, R.id.rv, "field 'rv'");
    }

    /**
     * Reached through ButterKnife.unbind in onDestroyView. After this, every bound field is null,
     * including rv, which the list callback checks before use.
     */
    @Override
    public void unbind(T target) {
        target.ivTitleLeft = null;
        target.tvTitle = null;
        target.ivTitleRight = null;
        target.tvTitleRight = null;
        target.llTitle = null;
        target.rv = null;
    }
}
