/*
 * Reacts to the end of playback. It marks the ad completed, stops timers, refreshes the controls
 * and cancels the progress timer. The end card is shown only after the first full playthrough.
 */
package com.draviza.sdk.videoads;

import android.media.MediaPlayer;

class CompletionListener implements MediaPlayer.OnCompletionListener {
    private final VideoActivity activity;

    CompletionListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.completed = true;
        activity.stopTimers();
        activity.updateControls();
        if(activity.progressTimer!=null) {
            activity.progressTimer.cancel();
        }
        // completed was just set to true, so this reduces to !replayed. A finished replay does not
        // show the end card again.
        if(activity.completed && !activity.replayed) {
            activity.showEndCard();
        }
    }
}
