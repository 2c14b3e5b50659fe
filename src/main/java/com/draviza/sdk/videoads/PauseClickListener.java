/*
 * Pauses the video on click. The paused flag is set before pausing, so updateControls already sees
 * it as true.
 */
package com.draviza.sdk.videoads;

import android.view.View;

class PauseClickListener implements View.OnClickListener {
    private final VideoActivity activity;

    PauseClickListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v){
        activity.paused = true;
        activity.videoView.pause();
        activity.updateControls();
    }
}
