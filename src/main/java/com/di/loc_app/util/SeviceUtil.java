/*
 * Checks by exact class name whether a service is in the list that ActivityManager reports as
 * running.
 */
package com.di.loc_app.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class SeviceUtil {

    /**
     * Whether a service of the given fully qualified class name runs.
     */
    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every entry, and a null list counts as not running.
        List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);
        if (services == null) return false;
        for (ActivityManager.RunningServiceInfo info : services) {
            if (className.equals(info.service.getClassName())) return true;
        }
        return false;
    }
}
