/*
 * Runs a CountDownTimer that disables the given view and shows the remaining seconds on each tick.
 * When time is up, it restores the text the view had at construction and enables the view again.
 */
package com.di.loc_app.util;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on a button, which stays disabled until the time is up.
 */
public class CountDownTimerUtils extends CountDownTimer {
    private final TextView textView;
    private final CharSequence text;
    private final Activity activity;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval, Activity activity) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        // Saved at construction, so the restored text is whatever the view showed when the timer
        // was made.
        this.text = textView.getText();
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Ticks after the activity has started finishing leave the view untouched.
        if (activity.isFinishing()) return;
        textView.setEnabled(false);
        // Rounds up to whole seconds: 59,001 ms left shows 60, and 1 ms shows 1.
        textView.setText((millisUntilFinished + 999) / 1000 + "秒后重发");
    }

    @Override
    public void onFinish() {
        textView.setText(text);
        textView.setEnabled(true);
    }
}
