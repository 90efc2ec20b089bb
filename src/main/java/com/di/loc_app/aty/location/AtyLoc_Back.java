/*
 * Shows the latest fix kept in LocationListener.bdLocation, formatted by
 * LocationListener.describe, or a no-location text when no fix has arrived yet. The text is set
 * once in onCreate, so later fixes do not update it while the screen is open.
 */
package com.di.loc_app.aty.location;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.di.loc_app.R;
import com.di.loc_app.base.BaseActivity;
import com.di.loc_app.service.LocationListener;

/**
 * Opened from the location notification: the latest fix.
 */
public class AtyLoc_Back extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_loc_back);
        ((TextView) findViewById(R.id.tv_title)).setText("后台定位");
        findViewById(R.id.iv_title_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_result)).setText(LocationListener.bdLocation == null
                ? "暂无定位" : LocationListener.describe(LocationListener.bdLocation));
    }
}
