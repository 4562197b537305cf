/*
 * Wraps CountDownTimer so its times are given in seconds, and passes each tick and the end to a
 * CountDownCallback.
 */
package com.veldelia.zq.pinmao.utils;

import android.os.CountDownTimer;

/**
 * Counts down on the main thread, reporting the whole seconds left at each step.
 */
public class CountDown extends CountDownTimer {

    private final CountDownCallback callback;

    public CountDown(long totalSec, long stepSec, CountDownCallback callback) {
        super(totalSec * 1000, stepSec * 1000);
        this.callback = callback;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Rounds rather than truncates: with new CountDown(60, 1, cb) the first tick may arrive at
        // 59998 ms, which reports 60, not 59.
        callback.ongoingCallback(Math.round(millisUntilFinished / 1000.0));
    }

    @Override
    public void onFinish() {
        callback.onFinish();
    }

    public interface CountDownCallback {
        void ongoingCallback(long left);

        void onFinish();
    }
}
