/*
 * Shows a one-button alert through a shared stateless instance and passes a click on that button
 * to the caller's listener.
 */
package com.di.loc_app.util;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

public class SimpleAlertDialogUtils {
    private static final SimpleAlertDialogUtils instance = new SimpleAlertDialogUtils();

    public interface OnMyDialogClickListner {
        void setPositive();
    }

    public static SimpleAlertDialogUtils getInstance() {
        return instance;
    }

    public AlertDialog createAlertDialog(Context context, String title, String msg, final OnMyDialogClickListner listener) {
        // show() creates and displays the dialog, so the returned one is already visible; closing
        // it any other way, such as with the back key, does not call the listener.
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.setPositive();
                    }
                })
                .show();
    }
}
