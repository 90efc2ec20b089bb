/*
 * Background service that starts a location client when created, asking for a fix every
 * Constant.time_interval with GPS on and address lookup, and hands each result to a
 * LocationListener. The service cannot be bound. onDestroy unregisters the listener and stops the
 * client.
 */
package com.di.loc_app.aty;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.di.loc_app.com.Constant;
import com.di.loc_app.service.LocationListener;

/**
 * Locates the device every Constant.time_interval while it runs.
 */
public class MyLocService extends Service {
    private LocationClient mClient;
    private final LocationListener listener = new LocationListener();

    @Override
    public void onCreate() {
        super.onCreate();
        LocationClientOption option = new LocationClientOption();
        // Constant.time_interval is given as the scan span, the gap between fixes.
        option.setScanSpan(Constant.time_interval);
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        mClient = new LocationClient(this);
        mClient.setLocOption(option);
        // The listener is registered before start, so a fix delivered right after start already
        // has a receiver.
        mClient.registerLocationListener(listener);
        mClient.start();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        mClient.unRegisterLocationListener(listener);
        mClient.stop();
        super.onDestroy();
    }
}
