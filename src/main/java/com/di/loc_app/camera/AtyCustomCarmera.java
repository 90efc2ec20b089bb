/*
 * Camera screen that previews on a SurfaceView. On shutter, it writes the JPEG bytes to a new file
 * in the cache directory and returns the file's absolute path with RESULT_OK under
 * Constant.intent_img_address. The camera is opened in onResume and released in onPause.
 * surfaceCreated starts the preview only if a camera is open at that moment. A failed save leaves
 * the screen open with no result set.
 */
package com.di.loc_app.camera;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;

import com.di.loc_app.R;
import com.di.loc_app.base.BaseActivity;
import com.di.loc_app.com.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The face photo for the clock-in: camera preview and shutter; returns the saved picture's path
 * under Constant.intent_img_address.
 */
public class AtyCustomCarmera extends BaseActivity implements SurfaceHolder.Callback {

    private Camera camera;
    private SurfaceHolder holder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_custom_camera);
        holder = ((SurfaceView) findViewById(R.id.sv_preview)).getHolder();
        holder.addCallback(this);
        findViewById(R.id.btn_shutter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored while no camera is open, for example after opening failed in onResume.
                if (camera != null) camera.takePicture(null, null, pictureCallback);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Camera.open throws a RuntimeException when the camera is busy or not permitted. The
            // field then stays null and the shutter does nothing.
            camera = frontCamera();
        } catch (RuntimeException e) {
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
        }
    }

    /** The front-facing camera for the user's own face, or the default camera where there is none. */
    private static Camera frontCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Opens the first front-facing camera found. For example, with camera 0 facing back and
        // camera 1 facing front, index 1 is opened.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) return Camera.open(i);
        }
        // Camera.open with no argument opens the first back-facing camera, or returns null if the
        // device has none.
        return Camera.open();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (camera != null) {
            // Released on each pause so other apps can use the camera. The field is cleared so the
            // shutter and surfaceCreated see no camera until onResume opens it again.
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private final Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera c) {
            // The millisecond timestamp gives each shot its own file name, so earlier photos are
            // not overwritten.
            File file = new File(getCacheDir(), "face_" + System.currentTimeMillis() + ".jpg");
            // try-with-resources closes the stream even when the write fails.
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(data);
            } catch (IOException e) {
                Toast.makeText(AtyCustomCarmera.this, "保存照片失败", Toast.LENGTH_SHORT).show();
                return;
            }
            // Reached only after a complete write, so the caller receives the path of a finished
            // file.
            setResult(RESULT_OK, new Intent().putExtra(Constant.intent_img_address, file.getAbsolutePath()));
            finish();
        }
    };

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // With no open camera there is nothing to preview. Otherwise the preview is tied to this
        // surface.
        if (camera == null) return;
        try {
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (IOException e) {
            Toast.makeText(this, "无法预览", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
    }
}
