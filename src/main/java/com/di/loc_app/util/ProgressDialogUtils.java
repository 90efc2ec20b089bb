/*
 * Keeps at most one progress dialog on screen, held in a static field.
 */
package com.di.loc_app.util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One shared waiting dialog.
 */
public class ProgressDialogUtils {
    private static ProgressDialog dialog;

    public static void showProgressDialog(Context context, String text) {
        // The previous dialog is dismissed first so a second call does not stack dialogs; touches
        // outside are ignored.
        dismissProgressDialog();
        dialog = new ProgressDialog(context);
        dialog.setMessage(text);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void dismissProgressDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
