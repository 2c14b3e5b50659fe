/*
 * Handles the close button. It marks a close request, asks the activity to close the ad, then
 * hides the close overlay.
 */
package com.draviza.sdk.videoads;

import android.view.View;

class CloseAdClickListener implements View.OnClickListener {
    private final VideoActivity activity;

    CloseAdClickListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v){
        // Set before closeAd runs, so the flag is already true during that call.
        activity.closeRequested = true;
        activity.closeAd();
        activity.closeOverlay.setVisibility(View.GONE);
    }
}
