package com.di.loc_app.aty;

import android.content.Intent;

import com.di.loc_app.AppTest;
import com.di.loc_app.com.NetConfig;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class AtySplashTest extends AppTest {

    @Test
    public void versionCheckErrorStillLeadsToLogin() {
        String url = NetConfig.url_verify_version;
        NetConfig.url_verify_version = "http://127.0.0.1:1/Leave/user/findApk";
        try {
            AtySplash splash = Robolectric.buildActivity(AtySplash.class).setup().get();
            Intent next = nextStarted(splash);
            assertEquals(AtyLogin.class.getName(), next.getComponent().getClassName());
        } finally {
            NetConfig.url_verify_version = url;
        }
    }
}
