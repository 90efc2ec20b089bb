/*
 * Stand-in for the Baidu location SDK (a device service, not rebuilt): one fix as the app reads it.
 */
package com.baidu.location;

/**
 * Carries six values of a fix; the SDK's class has more, such as the location type from
 * getLocType.
 */
public class BDLocation {
    private double latitude;
    private double longitude;
    private float radius;
    private float direction;
    private String addrStr;
    private String time;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public float getDirection() {
        return direction;
    }

    public void setDirection(float direction) {
        this.direction = direction;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public void setAddrStr(String addrStr) {
        this.addrStr = addrStr;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
