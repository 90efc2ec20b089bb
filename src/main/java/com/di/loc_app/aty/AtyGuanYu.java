/*
 * About screen: shows the app name with the installed version name below it, and the back arrow
 * closes the screen.
 */
package com.di.loc_app.aty;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.di.loc_app.R;
import com.di.loc_app.base.BaseActivity;

/**
 * 关于: the app's name and version.
 */
public class AtyGuanYu extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_guan_yu);
        ((TextView) findViewById(R.id.tv_title)).setText("关于");
        findViewById(R.id.iv_title_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // If the app's own package lookup fails, the exception is ignored and the label shows no
        // version instead of crashing.
        String version = "";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        ((TextView) findViewById(R.id.tv_version)).setText(getString(R.string.app_name) + "\n版本：" + version);
    }
}
