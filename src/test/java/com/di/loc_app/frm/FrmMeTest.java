/*
 * These tests cover the "Me" tab, tab 3 of the main screen. Changing the avatar through the
 * popup's album or camera entry uploads the picture, stores its URL under sp_head_pic and shows a
 * rounded bitmap. The cache size shown is checked before and after clearing. Feedback must reach
 * the server, the about screen shows the name and version, and logging out leads back through the
 * splash screen to an empty login form. The setup writes a 2048-byte file into the cache before
 * the activity is built, so the size shown starts from a known value.
 */
package com.di.loc_app.frm;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.di.loc_app.AppTest;
import com.di.loc_app.R;
import com.di.loc_app.aty.AtyFankui;
import com.di.loc_app.aty.AtyGuanYu;
import com.di.loc_app.aty.AtyLogin;
import com.di.loc_app.aty.AtySplash;
import com.di.loc_app.aty.MainActivity;
import com.di.loc_app.com.Constant;
import com.di.loc_app.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FrmMeTest extends AppTest {

    private MainActivity main;
    private View page;

    @Before
    public void openTheTab() throws Exception {
        logIn("13800000001", "1", "1");
        File cached = new File(cacheDir(), "old.tmp");
        // 2048 bytes is what the tab shows as 2.00KB (2048 / 1024 = 2.00).
        Files.write(cached.toPath(), new byte[2048]);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        page = openTab(main, 3, FrmMe.class);
    }

    private static File cacheDir() {
        return RuntimeEnvironment.getApplication().getCacheDir();
    }

    /** Taps the avatar and one of the bottom dialog's entries; returns the dialog. */
    private PopupWindow choose(int entry) {
        click(page, R.id.iv_head);
        PopupWindow popup = shadowOf(main.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(entry).performClick();
        assertFalse(popup.isShowing());
        return popup;
    }

    private static byte[] picture() throws Exception {
        // A real PNG from the app's resources is used so that the picture can be decoded as an
        // actual image.
        return Files.readAllBytes(new File("src/main/res/mipmap/icon_me.png").toPath());
    }

    private void assertAvatarUploaded() {
        ImageView head = (ImageView) page.findViewById(R.id.iv_head);
        waitFor(() -> head.getDrawable() instanceof RoundedBitmapDrawable);
        String url = SPUtils.getInstance(main).getString(Constant.sp_head_pic, "");
        // The uploaded URL must be a loopback address on any port with the path
        // /Leave/upload/head_1_ followed by digits and .jpg, where 1 is the logged-in user's id.
        assertTrue(url, url.matches("http://127\\.0\\.0\\.1:\\d+/Leave/upload/head_1_\\d+\\.jpg"));
    }

    @Test
    public void albumPictureBecomesTheAvatar() throws Exception {
        ImageView head = (ImageView) page.findViewById(R.id.iv_head);
        // Before any change, the avatar is the icon_me resource.
        assertEquals(R.mipmap.icon_me, shadowOf(head.getDrawable()).getCreatedFromResId());
        choose(R.id.tv_album);
        Intent picker = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File chosen = File.createTempFile("chosen", ".png");
        Files.write(chosen.toPath(), picture());
        // The album result carries the chosen picture as a file URI in the intent's data.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(chosen)));
        assertAvatarUploaded();
    }

    @Test
    public void cameraPictureBecomesTheAvatar() throws Exception {
        choose(R.id.tv_camera);
        Intent camera = shadowOf(main).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the camera writes where the content URI points: the app's external cache
        assertEquals("com.di.loc_app.fileprovider", output.getAuthority());
        Files.write(new File(main.getExternalCacheDir(), output.getLastPathSegment()).toPath(), picture());
        // The camera wrote to EXTRA_OUTPUT, so its result carries no data intent and the tab must
        // read the file itself.
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);
        assertAvatarUploaded();
    }

    @Test
    public void cancelOnlyClosesTheDialog() {
        choose(R.id.tv_cancel);
        // Cancel only closes the popup and starts no activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void clearingTheCacheShowsTheNewSize() {
        TextView size = (TextView) page.findViewById(R.id.tv_clear_cache);
        assertEquals("2.00KB", size.getText().toString());
        click(page, R.id.ll_clear_cache);
        // After clearing, the label reads 0B and the file written by the setup is gone.
        assertEquals("0B", size.getText().toString());
        assertFalse(new File(cacheDir(), "old.tmp").exists());
    }

    @Test
    public void feedbackIsSent() {
        click(page, R.id.ll_fan_kui);
        AtyFankui fankui = launch(shadowOf(main).getNextStartedActivity());
        click(fankui.getWindow().getDecorView(), R.id.tv_confirm);
        // An empty feedback is refused with a toast before anything is sent.
        assertEquals("输入不能为空！", ShadowToast.getTextOfLatestToast());
        type(fankui, R.id.et_content, "希望增加夜班");
        click(fankui.getWindow().getDecorView(), R.id.tv_confirm);
        waitFor(() -> fankui.isFinishing());
        assertEquals("希望增加夜班", server.records("feedback").get(0).get("content"));
        // The stored feedback carries the typed text and the logged-in user id "1".
        assertEquals("1", server.records("feedback").get(0).get("userid"));
    }

    @Test
    public void aboutShowsNameAndVersion() {
        click(page, R.id.ll_guan_yu);
        AtyGuanYu guanYu = launch(shadowOf(main).getNextStartedActivity());
        // The label joins the app name and the version on two lines.
        assertEquals("loc_app\n版本：1.0", ((TextView) guanYu.findViewById(R.id.tv_version)).getText().toString());
    }

    @Test
    public void logoutForgetsTheLoginAndReturnsToTheStart() {
        // A saved password is put in place so the test can show that logout clears it along with
        // the phone number and the user id.
        SPUtils.getInstance(main).save("sp_pwd", "123456");
        click(page, R.id.tv_exit);
        AtySplash splash = launch(shadowOf(main).getNextStartedActivity());
        AtyLogin login = launch(nextStarted(splash));
        assertEquals("", ((TextView) login.findViewById(R.id.et_phone)).getText().toString());
        assertEquals("", ((TextView) login.findViewById(R.id.et_key)).getText().toString());
        assertEquals("", SPUtils.getInstance(main).getString(Constant.sp_id_User, ""));
    }
}
