package com.di.loc_app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.di.loc_app.aty.AtySplash;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as a user does (the launcher's AtySplash, permissions granted) against the
 * server stand-in, follows the screens it opens until it settles, and prints what the last one
 * shows. Run it with: mvn -B test -Dtest=AppStart
 */
public class AppStart extends AppTest {

    @Test
    public void start() {
        Activity screen = Robolectric.buildActivity(AtySplash.class).setup().get();
        Intent next;
        while ((next = awaitNext(screen)) != null) {
            screen = launch(next);
        }
        System.out.println("== " + screen.getClass().getSimpleName() + " ==");
        if (ShadowToast.getTextOfLatestToast() != null) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        print(screen.getWindow().getDecorView());
    }

    private static Intent awaitNext(Activity screen) {
        for (int i = 0; i < 60; i++) {
            waitFor(() -> true);
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) return next;
        }
        return null;
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            String text = tv.getText().length() > 0 ? tv.getText().toString() : tv.getHint() == null ? "" : "[" + tv.getHint() + "]";
            if (!text.isEmpty()) System.out.println(text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
