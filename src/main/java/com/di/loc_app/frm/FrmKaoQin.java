/*
 * Shows an attendance screen: a map that follows the device's location and one button that clocks
 * the user in or out. initMap starts a location client whose listener keeps the latest fix in
 * mLocation and draws it on the map. A button press opens a camera screen, and the photo is
 * uploaded for face verification. When the check passes, exe_da_ka posts the fix to the clock-in
 * or clock-out URL chosen from the stored state. When the server accepts, the state is saved and
 * an EventBus message makes update_qian_dao redraw, which also runs on every resume; onCreateView
 * sets up the bus and client that onDestroyView tears down.
 */
package com.di.loc_app.frm;

import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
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
import com.di.loc_app.aty.location.AtyLoc_Back;
import com.di.loc_app.base.BaseFragmentVP;
import com.di.loc_app.bean.Response_QianDao;
import com.di.loc_app.camera.AtyCustomCarmera;
import com.di.loc_app.com.Constant;
import com.di.loc_app.com.EventMsg;
import com.di.loc_app.com.NetConfig;
import com.di.loc_app.util.LogUtils;
import com.di.loc_app.util.NotificationUtils;
import com.di.loc_app.util.ProgressDialogUtils;
import com.di.loc_app.util.SPUtils;
import com.di.loc_app.util.TimesUtils;
import com.di.loc_app.util.UIUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FrmKaoQin extends BaseFragmentVP {

    /**
     * Root inflated in onCreateView; every bound field below is looked up inside it.
     */
    private View view;

    @Bind(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_title_right)
    ImageView ivTitleRight;
    @Bind(R.id.tv_title_right)
    TextView tvTitleRight;
    @Bind(R.id.ll_title)
    RelativeLayout llTitle;
    @Bind(R.id.map_view)
    MapView mapView;
    /**
     * Taken from mapView in initMap and used by the listener for the location layer, camera moves
     * and dots.
     */
    private BaiduMap mBaiduMap;
    /**
     * Built anew in each initMap call and stopped in onDestroyView, so a recreated view gets a
     * fresh client.
     */
    private LocationClient mClient;
    /**
     * Latest value handed to the listener, null included; exe_da_ka reads it, so a clock action
     * uses whatever fix arrived last.
     */
    private BDLocation mLocation;
    // 是否开启或后台定位服务
    private boolean isEnableLocInForeground;
    // notification
    private NotificationUtils mNotificationUtils;
    // 通知对象
    private Notification notification;
    /**
     * One instance per fragment, so onDestroyView unregisters the very object initMap registered.
     */
    private MyLocationListener myLocationListener = new MyLocationListener();
    //是否是首次定位
    private boolean isFirstLoc = true;
    @Bind(R.id.tv_state)
    TextView tvState;
    @Bind(R.id.btn_ding_wei_back)
    Button btnDingWeiBack;

    private BDLocation bdLocation;


    //接收事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMsg event) {
        // msg_da_ka is posted by Call_back_da_ka after it saves the new state, so the button and
        // label redraw from the stored value.
        if (event.sign == Constant.msg_da_ka) {
            update_qian_dao();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind has to follow the inflate and precede initMap and initClick, which read
        // mapView and btnDingWeiBack.
        view = UIUtils.getXmlView(mContext, R.layout.frm_kao_qin);
        ButterKnife.bind(this, view);
        tvTitle.setText("考勤");
        // Balanced by the unregister in onDestroyView; EventBus throws if the same subscriber
        // registers twice, so the two calls must stay paired.
        EventBus.getDefault().register(this);
        initMap();
        initClick();
        return view;
    }

    private void initClick() {
        btnDingWeiBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击了打卡,先拍照做人脸验证
                Intent intent = new Intent(mContext, AtyCustomCarmera.class);
                // The request code is matched in onActivityResult. The camera screen must return
                // the photo path under Constant.intent_img_address.
                startActivityForResult(intent, Constant.REQUEST_CODE_TAKE_PHOTO);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed camera result falls through here and leaves the clock state
        // untouched.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case Constant.REQUEST_CODE_TAKE_PHOTO:
                    //从相机中拍摄,完成拍摄返回
                    String path = data.getStringExtra(Constant.intent_img_address);
                    // The chain runs photo, then verify_face, then exe_da_ka on a passing
                    // check, then Call_back_da_ka, which saves the new state once the server
                    // accepts it and posts Constant.msg_da_ka.
                    verify_face(path);
                    break;
            }
        }

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {

    }

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    public void onResume() {
        // Redraws from the stored state each time the screen comes back, so a change saved while
        // away is shown.
        super.onResume();
        //更新电子圈显示
        update_qian_dao();
    }

    /**
     * Reads the key that Call_back_da_ka writes; with the key absent, for example on first launch,
     * the start image shows and tvState is hidden.
     */
    private void update_qian_dao() {
        //更新页面显示状态
        String state_da_ka = SPUtils.getInstance(mContext).getString(Constant.sp_state_qian_dao, "");
        // Only the exact string "1" counts as clocked in; "0" or any other value shows the start
        // state.
        if (state_da_ka.equals("1")) {
            btnDingWeiBack.setBackgroundResource(R.mipmap.img_stop);
            tvState.setVisibility(View.VISIBLE);
            tvState.setText("上班中...");
        } else {
            btnDingWeiBack.setBackgroundResource(R.mipmap.img_start);
            tvState.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, including mapView, so the listener's mapView check drops fixes
        // that arrive after this.
        ButterKnife.unbind(this);
        //取消事件订阅
        EventBus.getDefault().unregister(this);
        // Tears down the client that initMap built for this view: leave foreground mode, drop the
        // listener, then stop.
        mClient.disableLocInForeground(true);
        mClient.unRegisterLocationListener(myLocationListener);
        mClient.stop();
    }


    /*******************************
     * 地图定位代码
     */
    private void initMap() {
        // 获取地图View对象。
        mBaiduMap = mapView.getMap();
        // 开启定位图层。
        mBaiduMap.setMyLocationEnabled(true);


        //声明LocationClient类
        mClient = new LocationClient(mContext);
        // Options are applied before setLocOption, and the listener is registered before start, so
        // the first fix reaches it.
        LocationClientOption mOption = new LocationClientOption();


        // Scan span is in milliseconds, so Constant.time_interval asks for a fix about every 50 s.
        mOption.setScanSpan(Constant.time_interval);

        mOption.setCoorType("bd09ll");
        //可选，设置返回经纬度坐标类型，默认gcj02
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
        //海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标

        mOption.setIsNeedAddress(true);
        //可选，设置是否需要地址信息，默认不需要

        mOption.setOpenGps(true);
        //可选，默认false,设置是否使用gps

        mClient.setLocOption(mOption);
        //mOption设置定位参数

        mClient.registerLocationListener(myLocationListener);
        // 注册监听函数
        mClient.start();
        // 开启定位服务
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and above a notification needs a channel, which NotificationUtils supplies
            // through the builder it returns.
            mNotificationUtils = new NotificationUtils(mContext);
            //android 8.0以上通知栏不显示通知栏问题，自定义一个通知栏，
            Notification.Builder channelBuilder = mNotificationUtils.getAndroidChannelNotification(
                    "定位", "正在后台定位..."
            );
            notification = channelBuilder.build();
        } else {
            //8.0以下需要通知栏，直接创建就行了
            Notification.Builder builder = new Notification.Builder(mContext);
            // Below API 26, tapping this notification opens AtyLoc_Back.
            Intent nfIntent = new Intent(mContext, AtyLoc_Back.class);
            builder.setContentIntent(PendingIntent.getActivity(mContext, 0, nfIntent, 0))
                    .setContentTitle("定位")
                    .setSmallIcon(R.mipmap.img_loc)
                    .setContentText("正在后台定位...")
                    .setWhen(System.currentTimeMillis());
            notification = builder.build();
        }
        // Set after both branches so either kind of notification plays the default sound.
        notification.defaults = Notification.DEFAULT_SOUND;

    }


    /***
     * 人脸检测验证
     *
     * @param path 拍摄照片的路径
     */
    private void verify_face(String path) {
        // Every exit must dismiss this dialog: the missing-file return below does, and both
        // methods of Callback_verify do.
        ProgressDialogUtils.showProgressDialog(mContext, "请等待...");
        PostFormBuilder builder = OkHttpUtils
                .post()
                .url(NetConfig.url_verify_face);

        File file = new File(path);

        // A path to no existing file stops here: nothing is sent and the clock state stays as it
        // was.
        if (!file.exists()) {
            ProgressDialogUtils.dismissProgressDialog();
            Toast.makeText(mContext, "文件不存在，请修改文件路径", Toast.LENGTH_SHORT).show();
            return;
        } else {
            //照片存在,发送文件
            LogUtils.e("file.getName()  =  " + file.getName());
            LogUtils.e("url =  " + SPUtils.getInstance(mContext).getString("sp_img_src", ""));
            // The photo goes as the form part "file"; the call below adds url2, read from
            // sp_img_src.
            builder.addFile("file", file.getName(), file);
        }

        // Runs asynchronously; Callback_verify picks up the reply and continues the chain.
        builder
                .addParams("url2", SPUtils.getInstance(mContext).getString("sp_img_src", ""))//同时发送保存的照片地址
                .build()
                .execute(new Callback_verify());
    }

    /**
     * Lets Call_back_da_ka know which request it answers. It stays "" until the first exe_da_ka.
     * A stored state other than "1" (also none at all) clocks in, as update_qian_dao shows it.
     */
    private String currentUrl = "";

    /***
     * 执行打卡或者下班打卡
     */
    private void exe_da_ka() {
        // No fix yet (or a null one): nothing to clock in with.
        if (mLocation == null) {
            Toast.makeText(mContext, "未获取到位置，请稍后再试！", Toast.LENGTH_SHORT).show();
            return;
        }
        // Example: stored "1" sends to url_qian_tui, and a success then saves "0"; stored "0" or
        // nothing sends to url_qian_dao, and a success saves "1".
        String state_da_ka = SPUtils.getInstance(mContext).getString(Constant.sp_state_qian_dao, "");
        if (!state_da_ka.equals("1")) {
            currentUrl = NetConfig.url_qian_dao;
        } else {
            currentUrl = NetConfig.url_qian_tui;
        }
        // Sends the current time, the fix's address, longitude and latitude as strings, and the
        // stored user name.
        OkHttpUtils
                .post()
                .url(currentUrl)
                .addParams("signtime", TimesUtils.getStringTimeOfSSS(System.currentTimeMillis()))
                .addParams("place", mLocation.getAddrStr())
                .addParams("lon", mLocation.getLongitude() + "")
                .addParams("lat", mLocation.getLatitude() + "")
                .addParams("username", SPUtils.getInstance(mContext).getString("sp_user_name", ""))
                .build()
                .execute(new Call_back_da_ka());
    }

    /**
     * Decides what to save by reading currentUrl when the reply arrives, so it relies on that
     * field still holding the URL exe_da_ka sent to.
     */
    private class Call_back_da_ka extends StringCallback {
        @Override
        public void onError(Call call, Exception e, int id) {
            // A network error changes nothing stored; the user only sees a toast.
            LogUtils.e("TAG", "打开返回错误：" + e);
            Toast.makeText(mContext, "操作失败！", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(String response, int id) {
            LogUtils.e("TAG", "打卡返回：" + response);
            boolean b = UIUtils.pan_duan_response(response, mContext);
            // A refused clock-in or clock-out leaves the state as it was.
            if (!b) {
                return;
            }
            //回调,更新电子圈的状态
            if (currentUrl.equals(NetConfig.url_qian_dao)) {
                //说明此时是上班,存储显示效果
                LogUtils.e("这是上班了");
                SPUtils.getInstance(mContext).save(Constant.sp_state_qian_dao, "1");
            } else {
                SPUtils.getInstance(mContext).save(Constant.sp_state_qian_dao, "0");
                LogUtils.e("这是下班了");
            }
            //更新显示界面
            EventBus.getDefault().post(new EventMsg(Constant.msg_da_ka, ""));

            Gson gson = new Gson();
            // Parsing comes after the state is saved and the event posted, so a body that fails to
            // parse cannot undo either.
            Response_QianDao response_qianDao = gson.fromJson(response, Response_QianDao.class);
            response_qianDao.getData();
        }
    }

    /**
     * The only caller of exe_da_ka, so no clock-in or clock-out is sent without a passing face
     * check.
     */
    private class Callback_verify extends StringCallback {
        @Override
        public void onError(Call call, Exception e, int id) {
            ProgressDialogUtils.dismissProgressDialog();
            Toast.makeText(mContext, "操作失败！", Toast.LENGTH_SHORT).show();
            LogUtils.e("TAG", "人脸验证失败：" + e);
        }

        @Override
        public void onResponse(String response, int id) {
            // Dismissed first so the dialog closes whether the check passed or not.
            ProgressDialogUtils.dismissProgressDialog();
            LogUtils.e("TAG", "人脸检测成功：" + response);
            boolean b = UIUtils.pan_duan_response(response, mContext);
            if (b) {
                exe_da_ka();
            } else {
                Toast.makeText(mContext, "人脸检测失败！", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /***
     * 百度定位获取接口
     */

    class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Stored before the null and mapView checks, so exe_da_ka still sees fixes that arrive
            // with no map shown, and a null fix clears the last one.
            mLocation = bdLocation;
            LogUtils.e("loc", "后台定位执行...................");
            //mapView 销毁后不在处理新接收的位置
            if (bdLocation == null || mapView == null) {
                return;
            }
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius())
                            // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(bdLocation.getDirection())
                    .latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude()).build();
            // Each fix also adds a new red dot overlay below, and none are removed, so the dots
            // pile up along the path while this map lives.
            mBaiduMap.setMyLocationData(locData);
            // isFirstLoc is never reset, so only the first fix of this fragment instance recentres
            // the map at zoom 18; later fixes move just the marker.
            if (isFirstLoc) {
                isFirstLoc = false;
                LatLng ll = new LatLng(bdLocation.getLatitude(),
                        bdLocation.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(18.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }
            //画圆点的代码
            //构建用户绘制图标
            LatLng point = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
            //构建DotOptions对象
            OverlayOptions dotOption = new DotOptions()
                    .center(point)
                    .color(0xAAFF0000);
            //在地图上显示圆点
            mBaiduMap.addOverlay(dotOption);
        }
    }

}
