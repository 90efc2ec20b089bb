/*
 * Stand-in for the Baidu map SDK (a renderer, not rebuilt): something drawn over the map.
 */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
