/*
 * Restarts the ad from the beginning. It clears paused and completed and sets replayed, which
 * stops CompletionListener from showing the end card again and keeps ProgressTimer from running
 * the skip countdown. It then adjusts buttons by ad type, seeks to zero and starts playback and
 * the progress timer.
 */
package com.draviza.sdk.videoads;

import android.view.View;

import com.draviza.sdk.session.AdCampaign;

class ReplayClickListener implements View.OnClickListener {
    private final VideoActivity activity;

    ReplayClickListener(VideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v){
        activity.paused = false;
        activity.completed = false;
        activity.replayed = true;
        activity.replayLayout.setVisibility(View.GONE);
        // Rewarded ads get the close button immediately on replay. Non-skippable video ads get the
        // skip button with the countdown hidden. Skippable video ads keep their current buttons.
        if(activity.adType== AdCampaign.AdType.REWARDEDAD){
            activity.closeButton.setVisibility(View.VISIBLE);
        }else if(activity.adType== AdCampaign.AdType.VIDEOAD){
            if(!activity.skippable) {
                activity.skipButton.setVisibility(View.VISIBLE);
                activity.countdownLayout.setVisibility(View.GONE);
            }
        }
        // Seeking to zero before start makes playback resume from the beginning rather than from
        // where the video stopped.
        activity.videoView.seekTo(0);
        activity.videoView.start();
        // start begins a fresh countdown of the timer's full original length.
        if(activity.progressTimer!=null){
            activity.progressTimer.start();
        }
    }
}
