/*
 * These tests cover the attendance tab on the main screen, using a Geocoder shadow that returns
 * one street address for any position. Before each test, the setup logs in, builds MainActivity
 * and delivers a GPS fix at 39.98, 116.31 with 12 m accuracy. clock() taps the clock button,
 * checks that the camera screen was requested and returns a photo file as its result, after
 * storing the picture URL used for the face check. A successful clock posts a "card" record to the
 * server. It also flips the stored sp_state_qian_dao value between "1" and "0", the button icon
 * and the state label. Failed face checks, refused requests and a missing fix leave the state
 * unchanged.
 */
package com.di.loc_app.frm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.baidu.mapapi.map.MapView;
import com.di.loc_app.AppTest;
import com.di.loc_app.R;
import com.di.loc_app.aty.MainActivity;
import com.di.loc_app.camera.AtyCustomCarmera;
import com.di.loc_app.com.Constant;
import com.di.loc_app.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shadow applies to every test in the class, so each address lookup yields the fixed street.
 */
@Config(shadows = FrmKaoQinTest.StreetGeocoder.class)
public class FrmKaoQinTest extends AppTest {

    /** The device's geocoder: every position lies at one street address. */
    @Implements(Geocoder.class)
    public static class StreetGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setAddressLine(0, "北京市海淀区中关村大街1号");
            return Collections.singletonList(address);
        }
    }

    private MainActivity main;

    @Before
    public void openTheTab() {
        Context app = RuntimeEnvironment.getApplication();
        logIn("13800000001", "1", "1");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.98);
        fix.setLongitude(116.31);
        fix.setAccuracy(12f);
        fix.setTime(System.currentTimeMillis());
        // The fix is delivered after setup, so the tab's listener is already registered and
        // receives it.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        waitFor(() -> true);
    }

    /** Taps the clock button and hands the camera screen's photo back, as the camera would. */
    private void clock(String picture) throws Exception {
        click(main.getWindow().getDecorView(), R.id.btn_ding_wei_back);
        Intent camera = shadowOf(main).getNextStartedActivity();
        assertEquals(AtyCustomCarmera.class.getName(), camera.getComponent().getClassName());
        File photo = File.createTempFile("face", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        // The stored picture URL is what the face check uses, and an empty one (in the last test)
        // makes that check fail.
        SPUtils.getInstance(main).save(Constant.sp_img_src, picture);
        // Toasts are reset so that waiting for the latest toast only matches text shown after this
        // clock.
        ShadowToast.reset();
        // The result reaches the activity as a finished camera screen, carrying the photo path in
        // the intent_img_address extra.
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra(Constant.intent_img_address, photo.getPath()));
    }

    @Test
    public void theMapTakesEachFix() {
        MapView map = (MapView) main.findViewById(R.id.map_view);
        assertEquals(39.98, map.getMap().getLocationData().latitude, 1e-9);
        assertEquals(116.31, map.getMap().getLocationData().longitude, 1e-9);
        assertEquals(12f, map.getMap().getLocationData().accuracy, 1e-6);
        assertEquals(39.98, map.getMap().getMapStatus().target.latitude, 1e-9);
    }

    @Test
    public void clockInThenOutAfterTheFaceCheck() throws Exception {
        View state = main.findViewById(R.id.tv_state);
        View button = main.findViewById(R.id.btn_ding_wei_back);
        assertEquals(View.GONE, state.getVisibility());
        // Before any clock, the state label is hidden and the button shows the start icon.
        assertEquals(R.mipmap.img_start, shadowOf(button.getBackground()).getCreatedFromResId());
        clock("http://127.0.0.1/Leave/upload/zhangsan.png");
        waitFor(() -> server.records("card").size() == 1 && state.getVisibility() == View.VISIBLE);
        Map<String, String> in = server.records("card").get(0);
        assertEquals("上班", in.get("kind"));
        assertEquals("北京市海淀区中关村大街1号", in.get("place"));
        // Longitude and latitude are sent as decimal strings taken straight from the fix: "116.31"
        // and "39.98".
        assertEquals("116.31", in.get("lon"));
        assertEquals("39.98", in.get("lat"));
        assertEquals("13800000001", in.get("username"));
        assertEquals("上班中...", ((android.widget.TextView) state).getText().toString());
        assertEquals(R.mipmap.img_stop, shadowOf(button.getBackground()).getCreatedFromResId());
        // A clock-in stores "1". The second clock below reads it, sends 下班 and stores "0".
        assertEquals("1", SPUtils.getInstance(main).getString(Constant.sp_state_qian_dao, ""));

        clock("http://127.0.0.1/Leave/upload/zhangsan.png");
        waitFor(() -> server.records("card").size() == 2 && state.getVisibility() == View.GONE);
        assertEquals("下班", server.records("card").get(1).get("kind"));
        assertEquals("0", SPUtils.getInstance(main).getString(Constant.sp_state_qian_dao, ""));
        assertEquals(R.mipmap.img_start, shadowOf(button.getBackground()).getCreatedFromResId());
    }

    @Test
    public void noStoredStateClocksInAndARefusedClockOutKeepsTheState() throws Exception {
        SPUtils sp = SPUtils.getInstance(main);
        // An empty stored state is treated like "0", so the first clock is a clock-in.
        sp.save(Constant.sp_state_qian_dao, "");
        clock("http://127.0.0.1/Leave/upload/zhangsan.png");
        waitFor(() -> server.records("card").size() == 1);
        assertEquals("上班", server.records("card").get(0).get("kind"));
        waitFor(() -> "1".equals(sp.getString(Constant.sp_state_qian_dao, "")));

        // Once the stored user name is changed, the server refuses the clock-out with "用户不存在", and
        // the state must stay "1" with the label still shown.
        sp.save("sp_user_name", "13900000000");
        clock("http://127.0.0.1/Leave/upload/zhangsan.png");
        waitFor(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The extra wait lets any work still queued after the toast finish before the state is
        // checked.
        waitFor(() -> true);
        assertEquals("1", sp.getString(Constant.sp_state_qian_dao, ""));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_state).getVisibility());
    }

    @Test
    public void clockingWaitsForTheFirstFix() throws Exception {
        // This activity is built after the setup's fix was delivered, so it has no fix of its own,
        // and clocking must be refused without posting a card.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        clock("http://127.0.0.1/Leave/upload/zhangsan.png");
        waitFor(() -> "未获取到位置，请稍后再试！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.records("card").isEmpty());
    }

    @Test
    public void aNewViewOfTheTabKeepsOneLocationClient() {
        FragmentManager fm = main.getSupportFragmentManager();
        Fragment kaoQin = null;
        for (Fragment f : fm.getFragments()) if (f instanceof FrmKaoQin) kaoQin = f;
        // Detaching and reattaching the fragment rebuilds its view. The single GPS listener shows
        // that making a new view does not start a second location client.
        fm.beginTransaction().detach(kaoQin).commitNow();
        fm.beginTransaction().attach(kaoQin).commitNow();
        LocationManager lm = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        assertEquals(1, shadowOf(lm).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());
    }

    @Test
    public void refusedFaceCheckKeepsTheState() throws Exception {
        // An empty picture URL makes the face check fail. No card is posted and the stored state
        // stays "0".
        clock("");
        waitFor(() -> "人脸检测失败！".equals(ShadowToast.getTextOfLatestToast()));
        List<Map<String, String>> cards = server.records("card");
        assertTrue(cards.isEmpty());
        assertEquals("0", SPUtils.getInstance(main).getString(Constant.sp_state_qian_dao, ""));
    }
}
