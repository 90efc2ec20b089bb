package com.di.loc_app;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.di.loc_app.aty.MainActivity;
import com.di.loc_app.util.SPUtils;

import com.zhy.http.okhttp.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import server.LocServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the server stand-in, started once on a free port of
 * this machine and reset before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static LocServer server;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            int port;
            try (ServerSocket s = new ServerSocket(0)) {
                port = s.getLocalPort();
            }
            server = new LocServer(port, new File("stubs/server-data.json"));
            server.start();
            System.setProperty("loc_app.address", "http://127.0.0.1:" + port + "/Leave/");
            System.setProperty("loc_app.address_face", "http://127.0.0.1:" + port + "/FaceCheck/");
        }
        server.reset();
        // FileProvider keeps each authority's roots for the process; each test has new folders
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // and the screens of earlier tests, never destroyed, stay registered with EventBus
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.CALL_PHONE);
    }

    /** Runs the main looper until the condition holds (the server answers on other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met in time");
    }

    /** Waits until no request is in flight, then runs the answers that it posted. */
    protected static void waitForAnswers() {
        Dispatcher d = OkHttpUtils.getOkHttpClient().dispatcher();
        waitFor(() -> d.runningCallsCount() + d.queuedCallsCount() == 0);
        waitFor(() -> true);
    }

    /** Waits for the activity to start the next screen, and returns that intent. */
    protected static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Starts the screen that an intent names, as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** What a login saves. */
    protected static void logIn(String tel, String role, String id) {
        SPUtils sp = SPUtils.getInstance(RuntimeEnvironment.getApplication());
        sp.save("sp_user_name", tel);
        sp.save("sp_role", role);
        sp.save("sp_id_User", id);
        sp.save("sp_state_qian_dao", "0");
    }

    /** Taps tab i of the main screen and returns its page. */
    protected static View openTab(MainActivity main, int i, Class<? extends Fragment> page) {
        ((LinearLayout) main.findViewById(R.id.ll_tabs)).getChildAt(i).performClick();
        waitFor(() -> ((ViewPager) main.findViewById(R.id.vp)).getCurrentItem() == i);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no page " + page);
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(View root, int id) {
        root.findViewById(id).performClick();
    }

    protected static AlertDialog latestDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return (AlertDialog) d;
    }
}
