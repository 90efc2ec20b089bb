/*
 * These tests check three location screens against MyLocService, feeding GPS fixes through
 * Robolectric's LocationManager shadow. A screen asks for the service to start, and
 * runStartedService takes that intent and creates and starts the service as the system would.
 * fix() then advances the clock and simulates a fix. The results are read back from the screens'
 * text, from the Baidu MapView and from LocationListener.bdLocation, a static latest fix that is
 * cleared before each test. Later tests depend on the service not being started twice and on its
 * listener going away when it is destroyed.
 */
package com.di.loc_app.aty.location;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.di.loc_app.AppTest;
import com.di.loc_app.R;
import com.di.loc_app.aty.Aty_Loc_Service;
import com.di.loc_app.aty.MyLocService;
import com.di.loc_app.com.Constant;
import com.di.loc_app.service.LocationListener;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LocationScreensTest extends AppTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void noFixYet() {
        // bdLocation is static, so it keeps its value from earlier tests in the same JVM unless it
        // is cleared here.
        LocationListener.bdLocation = null;
    }

    /** Runs the service that a screen started, as Android would. */
    private ServiceController<MyLocService> runStartedService() {
        // This consumes the next start request. It fails unless a screen has just asked for
        // MyLocService.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MyLocService.class.getName(), started.getComponent().getClassName());
        // The service receives the screen's own intent, with flags 0 and start id 1.
        return Robolectric.buildService(MyLocService.class, started).create().startCommand(0, 1);
    }

    /** A fix one scan span after the last. */
    private void fix(double lat, double lon) {
        // The main looper's clock moves on by Constant.time_interval before each fix, so
        // successive fixes are at least one interval apart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Constant.time_interval));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        // The fix carries both a wall-clock time and an elapsed-realtime stamp taken at the moment
        // of simulation.
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        waitFor(() -> true);
    }

    @Test
    public void serviceScreenShowsEachFixWithItsCounter() {
        Aty_Loc_Service screen = Robolectric.buildActivity(Aty_Loc_Service.class).setup().get();
        ServiceController<MyLocService> service = runStartedService();
        fix(39.9, 116.4);
        String first = ((TextView) screen.findViewById(R.id.tv_result)).getText().toString();
        // The text ends with a counter of received fixes: 1 after the first fix and 2 after the
        // second.
        assertTrue(first, first.contains("纬度：39.9") && first.contains("经度：116.4") && first.trim().endsWith("1"));
        fix(39.91, 116.41);
        String second = ((TextView) screen.findViewById(R.id.tv_result)).getText().toString();
        assertTrue(second, second.contains("纬度：39.91") && second.trim().endsWith("2"));
        assertEquals(39.91, LocationListener.bdLocation.getLatitude(), 1e-9);

        // Once the service is destroyed, a fix at 10, 10 must leave the stored latitude at 39.91,
        // which shows the service stopped listening.
        service.destroy();
        fix(10, 10);
        assertEquals(39.91, LocationListener.bdLocation.getLatitude(), 1e-9);
    }

    @Test
    public void serviceIsNotStartedAgainWhileItRuns() {
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, MyLocService.class);
        // The ActivityManager shadow reports MyLocService as running, so both screens should see
        // it and not ask to start it again.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        Robolectric.buildActivity(Aty_Loc_Service.class).setup();
        Robolectric.buildActivity(Aty_loc_Custom.class).setup();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    @Test
    public void customScreenShowsTheShortFixAndMapsIt() {
        Aty_loc_Custom screen = Robolectric.buildActivity(Aty_loc_Custom.class).setup().get();
        runStartedService();
        fix(31.2, 121.5);
        // The expected text is exact: a refresh counter line ending in \r\n, then the latitude
        // line, \n, and the longitude line.
        assertEquals("页面刷新：1\r\n纬度：31.2\n经度：121.5", screen.tvPosition.getText().toString());
        MapView map = (MapView) screen.findViewById(R.id.map_view);
        // The fix reaches the map twice: as the location data drawn on the map and as the camera
        // target.
        assertEquals(31.2, map.getMap().getLocationData().latitude, 1e-9);
        assertEquals(121.5, map.getMap().getMapStatus().target.longitude, 1e-9);
    }

    @Test
    public void notificationScreenShowsTheLatestFix() {
        // Before any fix the notification screen shows its placeholder text.
        assertEquals("暂无定位", ((TextView) Robolectric.buildActivity(AtyLoc_Back.class).setup().get()
                .findViewById(R.id.tv_result)).getText().toString());
        Robolectric.buildActivity(Aty_Loc_Service.class).setup();
        runStartedService();
        fix(22.5, 114.1);
        // A fresh AtyLoc_Back is built after the fix, so it shows the latest fix as soon as it is
        // created.
        String shown = ((TextView) Robolectric.buildActivity(AtyLoc_Back.class).setup().get()
                .findViewById(R.id.tv_result)).getText().toString();
        assertTrue(shown, shown.contains("纬度：22.5") && shown.contains("经度：114.1"));
    }
}
