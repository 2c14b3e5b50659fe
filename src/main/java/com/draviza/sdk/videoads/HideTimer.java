package com.draviza.sdk.videoads;

import android.os.CountDownTimer;
import android.view.View;

class HideTimer extends CountDownTimer {
    private final VideoActivity activity;

    /**
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    HideTimer(VideoActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.controlsLayout.setVisibility(View.GONE);
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }
}
