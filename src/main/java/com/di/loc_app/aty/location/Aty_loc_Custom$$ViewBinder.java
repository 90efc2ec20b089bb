/*
 * Wires the two views of Aty_loc_Custom's layout into its fields and clears them again. bind looks
 * up each id in source and casts it to the field's type, and unbind nulls the same two fields.
 */
package com.di.loc_app.aty.location;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.di.loc_app.R;

public class Aty_loc_Custom$$ViewBinder<T extends Aty_loc_Custom> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is absent from
        // source.
        view = (View) finder.findRequiredView(source, R.id.tv_position, "field 'tvPosition'");
        target.tvPosition = finder.castView(view, R.id.tv_position, "field 'tvPosition'");
        view = (View) finder.findRequiredView(source, R.id.map_view, "field 'mapView'");
        target.mapView = finder.castView(view, R.id.map_view, "field 'mapView'");
    }

    @Override
    public void unbind(T target) {
        target.tvPosition = null;
        target.mapView = null;
    }
}
