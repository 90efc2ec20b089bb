/*
 * Shows the device position on a Baidu map, together with a text log of location updates. onCreate
 * binds the views, enables the map's my-location layer, sets high-accuracy mode on a
 * LocationClientOption, and starts MyLocService unless it is already running. Each main-thread
 * EventMsg with sign loc_msg_simple rewrites the text with a counter and the message. It then
 * redraws from the static LocationListener.bdLocation: it moves the location marker, centres the
 * camera once, and adds a red dot. onDestroy destroys the map view and unregisters from EventBus.
 */
package com.di.loc_app.aty.location;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.DotOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.di.loc_app.R;
import com.di.loc_app.aty.MyLocService;
import com.di.loc_app.base.BaseActivity;
import com.di.loc_app.com.Constant;
import com.di.loc_app.com.EventMsg;
import com.di.loc_app.service.LocationListener;
import com.di.loc_app.util.LogUtils;
import com.di.loc_app.util.SeviceUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 自定义定位参数
 */
public class Aty_loc_Custom extends BaseActivity {
        @Bind(R.id.tv_position)
        TextView tvPosition;
        @Bind(R.id.map_view)
        MapView mapView;

        private LocationClient mClient;
        private LocationClientOption locationClientOption;
        private BaiduMap mBaiduMap;
        /**
         * Starts true so that only the first position drawn moves the camera; initMapView clears
         * it on that first draw.
         */
        private boolean isFirstLoc = true;

        @Override
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEventMainThread(EventMsg event) {
                // Only loc_msg_simple is acted on here; any other sign, such as loc_msg, is
                // ignored.
                if (event.sign == Constant.loc_msg_simple) {
                        LogUtils.e("TAG", "Aty_loc_Custom ----  接受到EventBus.....................................................");
                        tvPosition.setText("");

                        // refreshCount is read and then incremented, so the first update shows 1
                        // and the second shows 2.
                        tvPosition.setText("页面刷新：" + (refreshCount++) + "\r\n" + event.msg);
                        initMapView();
                }
        }

        int refreshCount = 1;


        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // The layout must be set before ButterKnife.bind, which looks views up in it, and
                // initView needs the bound mapView.
                setContentView(R.layout.aty_loc_custom);
                EventBus.getDefault().register(this);
                ButterKnife.bind(this);
                initView();
                init_set_loc_parameter();
                initService();
                initClick();

        }

        protected void onDestroy() {
                super.onDestroy();
                mapView.onDestroy();
                EventBus.getDefault().unregister(this);
                mapView = null;
        }

        private void initView() {

                locationClientOption = new LocationClientOption();
                // mBaiduMap comes from the bound map view; enabling my-location lets the later
                // setMyLocationData calls show a marker.
                mBaiduMap = mapView.getMap();

                mBaiduMap.setMyLocationEnabled(true);
        }

        private void initClick() {

        }


        private void init_set_loc_parameter() {
                locationClientOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        }

        private void initService() {

                // The running check is given MyLocService's fully qualified name as a string,
                // which has to be kept in step with that class.
                if (SeviceUtil.isServiceRunning(Aty_loc_Custom.this, "com.di.loc_app.aty.MyLocService")) {
                        Log.e("TAG", "服务正在运行呢！！！！！！！！！！");
                } else {
                        Intent startServiceIntent = new Intent(Aty_loc_Custom.this, MyLocService.class);

                        startService(startServiceIntent);
                }
        }

        private void initMapView() {
                LogUtils.e("loc", "定位显示。。。。。。。。。。。。");

                // The position is read from the static bdLocation held by LocationListener; while
                // it is null, the event still updates the text but nothing is drawn.
                if (LocationListener.bdLocation != null) {

                        // The fix's radius goes in as accuracy and its direction as heading for
                        // the my-location layer.
                        MyLocationData locData = new MyLocationData.Builder().accuracy(LocationListener.bdLocation.getRadius()).direction(LocationListener.bdLocation.getDirection()).latitude(LocationListener.bdLocation.getLatitude()).longitude(LocationListener.bdLocation.getLongitude()).build();
                        mBaiduMap.setMyLocationData(locData);

                        // Only the first fix animates the camera to itself at zoom level 18; later
                        // fixes move only the marker and leave the camera where the user put it.
                        if (isFirstLoc) {
                                isFirstLoc = false;
                                LatLng ll = new LatLng(LocationListener.bdLocation.getLatitude(), LocationListener.bdLocation.getLongitude());
                                MapStatus.Builder builder = new MapStatus.Builder();
                                builder.target(ll).zoom(18.0f);
                                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                        }
                        LatLng point = new LatLng(LocationListener.bdLocation.getLatitude(), LocationListener.bdLocation.getLongitude());
                        // A new dot is added on every call and none are removed, so the map
                        // accumulates one dot per update. The colour is ARGB: alpha 0xAA (170 of
                        // 255) over pure red.
                        OverlayOptions dotOption = new DotOptions()
                                    .center(point)
                                    .color(0xAAFF0000);
                        mBaiduMap.addOverlay(dotOption);
                        LogUtils.e("loc", "定位显示111111111111111111111。。。。。。。。。。。。");
                }

        }


}
