/*
 * Follows the same pause steps as PauseClickListener, and then also makes the pause overlay
 * visible over the video.
 */
package com.draviza.sdk.videoads;

import android.view.View;

class PauseOverlayClickListener implements View.OnClickListener {
    private final VideoActivity activity;

    PauseOverlayClickListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v){
        activity.paused = true;
        activity.videoView.pause();
        activity.updateControls();
        activity.pauseOverlay.setVisibility(View.VISIBLE);
    }
}
