/*
 * Handles media playback errors by stopping the video view and showing a short toast to the user.
 */
package com.draviza.sdk.videoads;

import android.media.MediaPlayer;
import android.widget.Toast;

class PlaybackErrorListener implements MediaPlayer.OnErrorListener {
    private final VideoActivity activity;

    PlaybackErrorListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        activity.videoView.stopPlayback();
        Toast.makeText(activity, "Something went wrong...", Toast.LENGTH_SHORT).show();
        // Returning false reports the error as not handled by this listener.
        return false;

    }
}
