/*
 * Loads a remote picture into an ImageView with Glide as a circular bitmap, and falls back to the
 * icon_me image.
 */
package com.di.loc_app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.di.loc_app.R;

public class GlideUtils {

    /**
     * Shows the picture at url as a circle; a placeholder while it loads, when url is empty or
     * when it fails.
     */
    public static void display_circle(final Context context, final ImageView imageView, String url) {
        // Without a url no request is made and the placeholder is set at once; the null test must
        // come before equals.
        if (url == null || url.equals("")) {
            imageView.setImageResource(R.mipmap.icon_me);
            return;
        }
        Glide.with(context).load(url).asBitmap().centerCrop()
                .placeholder(R.mipmap.icon_me).error(R.mipmap.icon_me)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // Only a loaded bitmap passes through here, so only it is cropped to a
                        // circle; the placeholder and error images are shown as they are.
                        RoundedBitmapDrawable circle = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circle.setCircular(true);
                        imageView.setImageDrawable(circle);
                    }
                });
    }
}
