/*
 * Implements MediaPlayer's prepared callback for a VideoActivity with an empty body, so finishing
 * preparation triggers no action here.
 */
package com.draviza.sdk.videoads;

import android.media.MediaPlayer;

class PreparedListener implements MediaPlayer.OnPreparedListener {
    private final VideoActivity activity;

    PreparedListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
    }
}
