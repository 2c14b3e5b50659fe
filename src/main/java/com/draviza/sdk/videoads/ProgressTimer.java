/*
 * A CountDownTimer that mirrors video progress into both progress bars and the percent text on
 * every tick. For skippable video ads, it also reveals the close and skip buttons once playback
 * reaches 5000 ms and updates the skip countdown. When the timer runs out it does a final progress
 * update, hides the countdown and shows the pause overlay.
 */
package com.draviza.sdk.videoads;

import android.os.CountDownTimer;
import android.view.View;

import com.draviza.sdk.session.AdCampaign;

class ProgressTimer extends CountDownTimer {
    private final VideoActivity activity;

    ProgressTimer(VideoActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        int pos = activity.videoView.getCurrentPosition();
        int dur = activity.videoView.getDuration();
        // The dur>0 check avoids dividing by zero before the duration is known. For example, pos
        // 30000 and dur 60000 give 50 for both bars and "5" for percentText.
        if(dur>0) {
            activity.progressBar.setProgress(pos * 100 / dur);
            activity.bottomProgressBar.setProgress(pos * 100 / dur);
            activity.percentText.setText("" + (pos * 100 / dur) / 10);
        }
        // Hides the countdown only if it is still showing. The pause overlay is then shown in
        // every case.
        if(activity.countdownLayout.getVisibility()==View.VISIBLE){
            activity.countdownLayout.setVisibility(View.GONE);
        }
        activity.pauseOverlay.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        int dur = activity.videoView.getDuration();
        int pos = activity.videoView.getCurrentPosition();
        // update seek progress
        if(dur>0) {
            activity.progressBar.setProgress(pos * 100 / dur);
            activity.bottomProgressBar.setProgress(pos * 100 / dur);
            activity.percentText.setText("" + (pos * 100 / dur) / 10);
        }
        // The visibility check makes this a one-time switch. For example, at pos 5200 on a
        // skippable VIDEOAD the close button appears and later ticks leave it alone.
        if(activity.skippable && pos>=5000 && activity.closeButton.getVisibility()!=View.VISIBLE) {
            // make close button visible for skippable videos
            if(activity.adType== AdCampaign.AdType.VIDEOAD){
                activity.closeButton.setVisibility(View.VISIBLE);
            }
        }
        // Countdown and skip handling run only on the first playthrough, because replays set
        // replayed.
        if(activity.skippable && !activity.replayed) {
            // calculate skip countdown text and set
            if(activity.adType== AdCampaign.AdType.VIDEOAD) {
                // Whole seconds remaining before the skip threshold. For example, pos 2300 gives 5
                // - 2 = 3 and the text "after 3 sec".
                int countdown = (5 - pos / 1000);
                activity.skipCountdownText.setText("You can skip this ad after " + countdown + " sec");
                // make skip button visible
                if (pos >= 5000 && activity.skipButton.getVisibility() != View.VISIBLE) {
                    activity.countdownLayout.setVisibility(View.GONE);
                    activity.skipButton.setVisibility(View.VISIBLE);
                }
            }
        }

    }
}
