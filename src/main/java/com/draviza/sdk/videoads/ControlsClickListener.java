/*
 * Toggles the video activity's playback controls whenever the attached view is clicked.
 */
package com.draviza.sdk.videoads;

import android.view.View;

class ControlsClickListener implements View.OnClickListener {
    private final VideoActivity activity;

    ControlsClickListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v){
        activity.toggleControls();
    }
}
