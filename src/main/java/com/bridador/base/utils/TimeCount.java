/*
 * CountDownTimer subclass that drives a button's text and enabled state for the length of the
 * countdown.
 */
package com.bridador.base.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Countdown on a send-code button: disabled with the seconds left, then its own text again.
 */
public class TimeCount extends CountDownTimer {
    private TextView view;
    private CharSequence text;

    public TimeCount(long millisInFuture, long countDownInterval, TextView view) {
        super(millisInFuture, countDownInterval);
        this.view = view;
        // The text is captured here, so the button must show its final label before the timer is
        // built.
        this.text = view.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        view.setEnabled(false);
        // Whole seconds, rounded down: 59 800 ms left shows 59.
        view.setText(millisUntilFinished / 1000 + "秒后重发");
    }

    @Override
    public void onFinish() {
        view.setText(text);
        view.setEnabled(true);
    }
}
