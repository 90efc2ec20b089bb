/*
 * These tests start the splash screen under Robolectric and follow it to the screen it opens next.
 * With saved credentials it reaches the login screen with both fields filled, and a failed version
 * request still leads there. With no network it offers the wireless settings instead. A published
 * newer version brings up an AlertDialog that can be postponed, or that cannot be passed when
 * forced. Accepting it downloads the package, holds a wake lock during the download and hands the
 * file to the installer. Because the version check answers asynchronously, each dialog test waits
 * for the AlertDialog before tapping it.
 */
package com.di.loc_app.aty;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.di.loc_app.AppTest;
import com.di.loc_app.com.NetConfig;
import com.di.loc_app.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AtySplashTest extends AppTest {

    @Test
    public void startReachesLoginWithTheSavedPhoneAndPassword() {
        // Both values are saved before the activity is built, because setup() runs the whole
        // splash flow and the login screen reads them as soon as it starts.
        SPUtils.getInstance(RuntimeEnvironment.getApplication()).save("sp_user_name", "13800000001");
        SPUtils.getInstance(RuntimeEnvironment.getApplication()).save("sp_pwd", "123456");
        AtySplash splash = Robolectric.buildActivity(AtySplash.class).setup().get();
        AtyLogin login = launch(nextStarted(splash));
        // This toast follows a successful version check against the test server's default answer,
        // so it shows that the check ran before the login screen was reached.
        assertEquals("版本可用", ShadowToast.getTextOfLatestToast());
        assertEquals("13800000001", login.etPhone.getText().toString());
        assertEquals("123456", login.etKey.getText().toString());
    }

    @Test
    public void versionCheckErrorStillLeadsToLogin() {
        String url = NetConfig.url_verify_version;
        // Port 1 on loopback refuses the connection, so the version request fails. NetConfig's
        // field is static and shared by every test in the JVM, so the finally block must restore
        // it or later tests would inherit the failing address.
        NetConfig.url_verify_version = "http://127.0.0.1:1/Leave/user/findApk";
        try {
            AtySplash splash = Robolectric.buildActivity(AtySplash.class).setup().get();
            assertEquals(AtyLogin.class.getName(), nextStarted(splash).getComponent().getClassName());
        } finally {
            NetConfig.url_verify_version = url;
        }
    }

    @Test
    public void withoutNetworkOffersTheNetworkSettings() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(RuntimeEnvironment.getApplication().CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection, so it shows the toast and a
        // dialog instead of checking the version.
        shadowOf(cm).setActiveNetworkInfo(null);
        AtySplash splash = Robolectric.buildActivity(AtySplash.class).setup().get();
        assertEquals("没有网络！", ShadowToast.getTextOfLatestToast());
        // The positive button of the no-network dialog is what leads to the system's wireless
        // settings.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(android.provider.Settings.ACTION_WIRELESS_SETTINGS, nextStarted(splash).getAction());
    }

    @Test
    public void newerVersionAsksAndLaterLeadsToLogin() {
        // With "0" as the second value the update dialog has a negative button, and this test taps
        // it to reach the login screen. The next test publishes "1" and that button is gone.
        server.publish("2", "0");
        AtySplash splash = Robolectric.buildActivity(AtySplash.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(AtyLogin.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void forcedUpdateHasNoWayPast() {
        server.publish("2", "1");
        Robolectric.buildActivity(AtySplash.class).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = latestDialog();
        // Either a missing negative button or a hidden one counts as no way past the dialog.
        assertTrue(dialog.getButton(DialogInterface.BUTTON_NEGATIVE) == null
                || dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility() != View.VISIBLE);
        // The dialog is also not cancelable, so the back key cannot dismiss it either.
        assertFalse(shadowOf(dialog).isCancelable());
    }

    @Test
    public void acceptedUpdateIsDownloadedAndHandedToTheInstaller() throws Exception {
        // External storage must report as mounted, because the download is written to the external
        // storage directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        server.publish("2", "0");
        AtySplash splash = Robolectric.buildActivity(AtySplash.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent install = nextStarted(splash);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The package is handed over as a content URI from the app's FileProvider authority rather
        // than as a file URI.
        assertEquals("content", install.getData().getScheme());
        assertEquals("com.di.loc_app.fileprovider", install.getData().getAuthority());
        File apk = new File(Environment.getExternalStorageDirectory(), "loc");
        // The saved file must match stubs/loc.apk byte for byte, so the whole body was written.
        assertArrayEquals(Files.readAllBytes(new File("stubs/loc.apk").toPath()), Files.readAllBytes(apk.toPath()));
        // The installer intent is the only activity started, so accepting the update does not also
        // go on to the login screen.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void cancelledDownloadReleasesTheWakeLock() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        server.publish("2", "0");
        Robolectric.buildActivity(AtySplash.class).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Running only one main-looper task delivers the click but leaves the download unfinished,
        // so the wake lock can still be seen as held.
        shadowOf(Looper.getMainLooper()).runOneTask(); // the click, not yet the download's end
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        // Cancelling the latest dialog, which is now the download's progress dialog, must stop the
        // download. The release may happen off the main thread, hence the wait.
        ShadowDialog.getLatestDialog().cancel();
        waitFor(() -> !ShadowPowerManager.getLatestWakeLock().isHeld());
    }
}
