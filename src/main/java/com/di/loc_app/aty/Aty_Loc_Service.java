/*
 * Shows location updates pushed over the default EventBus and makes sure the location service is
 * running. onCreate binds the views and registers for events. It then checks the running services
 * by class name and starts MyLocService only if no match is found. Each EventMsg whose sign equals
 * Constant.loc_msg replaces the text view's content with the message and a running counter. The
 * registration lasts until onDestroy unregisters.
 */
package com.di.loc_app.aty;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.di.loc_app.R;
import com.di.loc_app.base.BaseActivity;
import com.di.loc_app.com.Constant;
import com.di.loc_app.com.EventMsg;
import com.di.loc_app.util.LogUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen that starts the location service once and shows each loc_msg message.
 */
public class Aty_Loc_Service extends BaseActivity {

    @Bind(R.id.tv_result)
    TextView tvResult;

    /**
     * Runs on the main thread, so tvResult may be touched here; messages with any other sign are
     * ignored. refreshCount is read and then incremented, so the first matching message is shown
     * followed by 1 and the next by 2.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMsg msg) {
        if (msg.sign==Constant.loc_msg){
            LogUtils.e("TAG","Aty_Loc_Service ----  接受到EventBus.....................................................");
            tvResult.setText("");
            tvResult.setText(msg.msg+"       "+(refreshCount++));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_loc_service);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
        initService();


    }
   int refreshCount=1;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it the default bus would keep a
        // reference to this finished activity and keep delivering to it.
        EventBus.getDefault().unregister(this);
    }

    private void initView() {

    }

    private void initService() {
        // The string must equal the service's fully qualified class name as ActivityManager
        // reports it, so moving or renaming MyLocService means changing this literal too.
        if (isServiceRunning("com.di.loc_app.aty.MyLocService")){
            Log.e("TAG","服务正在运行呢！！！！！！！！！！");
        }else {
            Intent startServiceIntent =new Intent(this, MyLocService.class);
            startService(startServiceIntent);
        }
    }



    private boolean isServiceRunning(String name){
        boolean result=false;
        ActivityManager mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service. A null or empty list counts as not
        // running, and the first class-name match returns true.
        List<ActivityManager.RunningServiceInfo> info = mActivityManager.getRunningServices(Integer.MAX_VALUE);
        if (info == null || info.size() == 0) return false;
        for (ActivityManager.RunningServiceInfo aInfo : info) {
            if (name.equals(aInfo.service.getClassName()))
                return true;
        }
        return result;
    }
}
