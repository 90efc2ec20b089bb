/*
 * Helpers for toasts, checks of server replies, the app's version code, view inflation and dp to
 * pixel conversion.
 */
package com.di.loc_app.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.view.View;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class UIUtils {

    /**
     * True when the server answered rtncode "200"; otherwise its msg is toasted.
     */
    public static boolean pan_duan_response(String response, Context context) {
        // A null or empty reply is reported and refused before any parsing.
        if (response == null || response.equals("")) {
            Toast.makeText(context, "返回数据为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        JsonObject json = new JsonParser().parse(response).getAsJsonObject();
        // rtncode is read as a string, so both 200 and "200" in the JSON pass.
        if (json.has("rtncode") && json.get("rtncode").getAsString().equals("200")) {
            return true;
        }
        // When there is no msg field, the raw reply itself is toasted.
        Toast.makeText(context, json.has("msg") ? json.get("msg").getAsString() : response, Toast.LENGTH_SHORT).show();
        return false;
    }

    public static void call_net_error(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static int packageCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static int dp2px(int dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 is 4.5,
        // plus 0.5 gives 5.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static View getXmlView(Context context, int layoutId) {
        return View.inflate(context, layoutId, null);
    }
}
