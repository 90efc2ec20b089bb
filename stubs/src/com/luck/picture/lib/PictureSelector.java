/*
 * Stand-in for PictureSelector (com.luck.picture.lib), which no registry serves: opens the
 * system's image picker or camera from a fragment, and turns the returned image into a
 * LocalMedia whose compressed JPEG copy lies in the app's cache.
 */
package com.luck.picture.lib;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {
    private static Context appContext;
    private static File pendingCameraFile;
    private static int quality = 90;

    private final Fragment fragment;

    private PictureSelector(Fragment fragment) {
        this.fragment = fragment;
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment);
    }

    /**
     * Ignores the mime type in this stub; the library uses it to choose which media to show.
     */
    public Model openGallery(int mimeType) {
        return new Model(false);
    }

    public Model openCamera(int mimeType) {
        return new Model(true);
    }

    public class Model {
        private final boolean camera;
        private boolean compress;
        private int compressQuality = 90;

        Model(boolean camera) {
            this.camera = camera;
        }

        /**
         * This and the next three settings are ignored in this stub, which returns at most one
         * image; the library's picker honours them.
         */
        public Model maxSelectNum(int n) {
            return this;
        }

        public Model minSelectNum(int n) {
            return this;
        }

        public Model imageSpanCount(int n) {
            return this;
        }

        public Model selectionMode(int mode) {
            return this;
        }

        public Model compress(boolean compress) {
            this.compress = compress;
            return this;
        }

        public Model cropCompressQuality(int q) {
            compressQuality = q;
            return this;
        }

        public void forResult(int requestCode) {
            Context context = fragment.getContext();
            appContext = context.getApplicationContext();
            quality = compress ? compressQuality : 100;
            Intent intent;
            if (camera) {
                pendingCameraFile = new File(context.getExternalCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context,
                        context.getPackageName() + ".fileprovider", pendingCameraFile));
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } else {
                pendingCameraFile = null;
                intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            }
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    /** The image that the picker or camera returned, with a compressed copy; empty when none came. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        // The library reads the selection from the result's extras; this stub takes the intent's
        // data URI or else the last camera file.
        List<LocalMedia> list = new ArrayList<>();
        Uri uri = data != null && data.getData() != null ? data.getData()
                : pendingCameraFile != null ? Uri.fromFile(pendingCameraFile) : null;
        if (uri == null) return list;
        File out = new File(appContext.getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = appContext.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) return list;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
        } catch (Exception e) {
            return list;
        }
        list.add(new LocalMedia(out.getAbsolutePath()));
        return list;
    }
}
