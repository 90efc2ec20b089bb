/*
 * Builds a PopupWindow from a layout id using options gathered by its Builder, shows it over an
 * Activity's decor view, and dims a chosen Activity while it is open. The window keeps the builder
 * itself, so context, alpha and the dimmed Activity are read when it is shown, while size, focus,
 * outside touch and animation are fixed when builder() runs. The dismiss listener undoes the
 * dimming however the window closes.
 */
package com.di.loc_app.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A PopupWindow built from a layout, shown over the current screen, which it dims while open.
 */
public class CustomPopupWindow {
    private final PopupWindow popupWindow;
    private final View contentView;
    private final Builder builder;

    private CustomPopupWindow(final Builder builder) {
        this.builder = builder;
        contentView = LayoutInflater.from(builder.context).inflate(builder.contentViewId, null);
        popupWindow = new PopupWindow(contentView, builder.width, builder.height, builder.focusable);
        popupWindow.setOutsideTouchable(builder.outsideCancel);
        // A transparent background keeps the layout's own look, and older Android versions need a
        // background before outside touches can close the window.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // 0 keeps the platform's default animation.
        if (builder.animStyle != 0) popupWindow.setAnimationStyle(builder.animStyle);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setAlpha(1f);
            }
        });
    }

    /**
     * Shows the window over the screen of the builder's context; layoutId names that screen.
     */
    public CustomPopupWindow showAtLocation(int layoutId, int gravity, int x, int y) {
        // The builder's context must be an Activity for this cast to hold.
        View parent = ((Activity) builder.context).getWindow().getDecorView();
        // Dimming comes before showing: an alpha of 0.5 leaves the dimmed Activity half
        // transparent until dismissal sets 1 again.
        setAlpha(builder.alpha);
        popupWindow.showAtLocation(parent, gravity, x, y);
        return this;
    }

    public View getItemView(int viewId) {
        return contentView.findViewById(viewId);
    }

    public void dismiss() {
        // Calling this while the window is hidden does nothing.
        if (popupWindow.isShowing()) popupWindow.dismiss();
    }

    private void setAlpha(float alpha) {
        // Unless setBackGroudAlpha was called, nothing is dimmed or restored.
        if (builder.alphaActivity == null) return;
        WindowManager.LayoutParams lp = builder.alphaActivity.getWindow().getAttributes();
        lp.alpha = alpha;
        builder.alphaActivity.getWindow().setAttributes(lp);
    }

    public static class Builder {
        private Context context;
        private int contentViewId;
        private int width;
        private int height;
        private boolean focusable;
        private boolean outsideCancel;
        private Activity alphaActivity;
        /**
         * 1 means fully opaque, so nothing is dimmed unless a value is set.
         */
        private float alpha = 1f;
        private int animStyle;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setContentView(int contentViewId) {
            this.contentViewId = contentViewId;
            return this;
        }

        public Builder setwidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setheight(int height) {
            this.height = height;
            return this;
        }

        public Builder setFouse(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public Builder setOutSideCancel(boolean outsideCancel) {
            this.outsideCancel = outsideCancel;
            return this;
        }

        public Builder setBackGroudAlpha(Activity activity, float alpha) {
            this.alphaActivity = activity;
            this.alpha = alpha;
            return this;
        }

        public Builder setAnimationStyle(int animStyle) {
            this.animStyle = animStyle;
            return this;
        }

        public CustomPopupWindow builder() {
            return new CustomPopupWindow(this);
        }
    }
}
