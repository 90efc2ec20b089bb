/*
 * Shows the update prompt through a shared stateless instance; state decides whether the user may
 * decline, and each button is reported to the listener.
 */
package com.di.loc_app.util.util_update;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * The update dialog. State 1 is a forced update: no way past it but updating.
 */
public class SimpleAlertUpdate {
    private static final SimpleAlertUpdate instance = new SimpleAlertUpdate();

    public interface OnMyDialogClickListner {
        void setPositive();

        void setNegative();
    }

    public static SimpleAlertUpdate getInstance() {
        return instance;
    }

    public AlertDialog createAlertDialog(Context context, int state, String title, String content, final OnMyDialogClickListner listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setCancelable(state != 1)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.setPositive();
                    }
                });
        // Only optional updates get the decline button, so with state 1 the confirm button is the
        // one way to close the prompt.
        if (state != 1) {
            builder.setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    listener.setNegative();
                }
            });
        }
        return builder.show();
    }
}
