/*
 * These tests cover the custom camera screen. Pressing the shutter saves a real photo file and
 * finishes the screen with RESULT_OK, passing the file's path in the intent_img_address extra.
 * When a front-facing camera is listed, the screen opens that one.
 */
package com.di.loc_app.camera;

import android.app.Activity;
import android.hardware.Camera;

import com.di.loc_app.AppTest;
import com.di.loc_app.R;
import com.di.loc_app.com.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AtyCustomCarmeraTest extends AppTest {

    @Test
    public void shutterSavesThePhotoAndReturnsItsPath() {
        // ShadowCamera's list of cameras is static, and the next test adds to it, so it is cleared
        // here so that this test starts with no listed cameras.
        ShadowCamera.clearCameraInfo();
        AtyCustomCarmera camera = Robolectric.buildActivity(AtyCustomCarmera.class).setup().get();
        click(camera.getWindow().getDecorView(), R.id.btn_shutter);
        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        String path = shadowOf(camera).getResultIntent().getStringExtra(Constant.intent_img_address);
        assertTrue(new File(path).isFile());
    }

    @Test
    public void opensTheFrontCamera() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
        Robolectric.buildActivity(AtyCustomCarmera.class).setup();
        // The back camera is id 0 and the front camera is id 1. Opening id 1 shows the screen
        // looks for the front-facing camera instead of taking the first one.
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
    }
}
