package com.di.loc_app.camera;

import android.app.Activity;

import com.di.loc_app.AppTest;
import com.di.loc_app.R;
import com.di.loc_app.com.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AtyCustomCarmeraTest extends AppTest {

    @Test
    public void shutterSavesThePhotoAndReturnsItsPath() {
        AtyCustomCarmera camera = Robolectric.buildActivity(AtyCustomCarmera.class).setup().get();
        click(camera.getWindow().getDecorView(), R.id.btn_shutter);
        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        String path = shadowOf(camera).getResultIntent().getStringExtra(Constant.intent_img_address);
        assertTrue(new File(path).isFile());
    }
}
