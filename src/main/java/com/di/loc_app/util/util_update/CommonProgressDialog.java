/*
 * A ProgressDialog subclass with only the plain constructor, adding no behavior of its own.
 */
package com.di.loc_app.util.util_update;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The download's progress dialog.
 */
public class CommonProgressDialog extends ProgressDialog {
    public CommonProgressDialog(Context context) {
        super(context);
    }
}
