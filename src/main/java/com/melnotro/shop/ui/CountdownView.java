/*
 * start and stop share one CountDownTimer held in timer. Only one countdown runs at a time, and
 * detaching the view cancels it. The enabled state is what locks the button, so clicks during the
 * countdown are ignored.
 */
package com.melnotro.shop.ui;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text button for sending an SMS code. start() locks it for 60 seconds and shows the seconds
 * left ("59s"); when the time runs out it unlocks with "重新发送". stop() unlocks it at once and
 * leaves the text to the caller.
 */
public class CountdownView extends AppCompatTextView {
    private static final long TOTAL_MILLIS = 60000;
    private CountDownTimer timer;

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void start() {
        // stop cancels any running timer first, so a second start restarts from 60 seconds instead
        // of running two timers.
        stop();
        setEnabled(false);
        timer = new CountDownTimer(TOTAL_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction. Example: 59 400 ms left shows "59s".
                setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // Cleared so a later stop does not cancel a timer that has already finished.
                timer = null;
                setText("重新发送");
                setEnabled(true);
            }
        };
        timer.start();
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Enables the view even when no timer was running.
        setEnabled(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        // No ticks may reach a view whose screen is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDetachedFromWindow();
    }
}
