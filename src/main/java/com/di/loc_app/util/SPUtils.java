/*
 * Reads and writes strings in the private preferences file "loc_app"; every instance opens that
 * same file, so each sees the same data.
 */
package com.di.loc_app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved preferences (login, role, clock state, picture).
 */
public class SPUtils {
    private final SharedPreferences sp;

    private SPUtils(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("loc_app", Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance(Context context) {
        return new SPUtils(context);
    }

    public void save(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a read straight
        // after save returns the new value.
        sp.edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void clear() {
        sp.edit().clear().apply();
    }
}
