/*
 * Keeps the application object in a static context from process start, and clearCache uses that
 * context to wipe the stored SPUtils preferences.
 */
package com.di.loc_app.com;

import android.app.Application;
import android.content.Context;

import com.di.loc_app.util.SPUtils;

public class MyApp extends Application {

    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    /**
     * Forgets the saved login and settings (logout).
     */
    public static void clearCache() {
        SPUtils.getInstance(context).clear();
    }
}
