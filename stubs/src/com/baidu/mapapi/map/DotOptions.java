/*
 * Stand-in for the Baidu map SDK (a renderer, not rebuilt): a dot at a coordinate.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class DotOptions extends OverlayOptions {
    public LatLng center;
    public int color;

    public DotOptions center(LatLng center) {
        this.center = center;
        return this;
    }

    public DotOptions color(int color) {
        this.color = color;
        return this;
    }
}
