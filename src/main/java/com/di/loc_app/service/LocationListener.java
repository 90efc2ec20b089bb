/*
 * Receives each fix from the location client and keeps it in the static bdLocation for screens
 * that open later. It then posts two EventMsg messages on the default EventBus: the full describe
 * text under Constant.loc_msg, and only latitude and longitude under Constant.loc_msg_simple. The
 * static field is shared by all instances.
 */
package com.di.loc_app.service;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.di.loc_app.com.Constant;
import com.di.loc_app.com.EventMsg;

import org.greenrobot.eventbus.EventBus;

/**
 * Keeps the latest fix and tells the screens about each one, in full (Constant.loc_msg) and in
 * short (Constant.loc_msg_simple).
 */
public class LocationListener extends BDAbstractLocationListener {

    public static BDLocation bdLocation;

    @Override
    public void onReceiveLocation(BDLocation location) {
        // A null fix is dropped, so bdLocation keeps the previous fix and nothing is posted.
        if (location == null) return;
        bdLocation = location;
        EventBus.getDefault().post(new EventMsg(Constant.loc_msg, describe(location)));
        EventBus.getDefault().post(new EventMsg(Constant.loc_msg_simple,
                "纬度：" + location.getLatitude() + "\n经度：" + location.getLongitude()));
    }

    /**
     * Builds a multi-line text of time, latitude, longitude, radius, direction and address. A null
     * address prints as nothing after its label.
     */
    public static String describe(BDLocation location) {
        return "时间：" + location.getTime()
                + "\n纬度：" + location.getLatitude()
                + "\n经度：" + location.getLongitude()
                + "\n精度：" + location.getRadius()
                + "\n方向：" + location.getDirection()
                + "\n地址：" + (location.getAddrStr() == null ? "" : location.getAddrStr());
    }
}
