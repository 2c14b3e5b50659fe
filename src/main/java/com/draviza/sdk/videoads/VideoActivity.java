/*
 * Plays a campaign's cached video with overlay controls. onCreate takes the campaign from
 * MemoryStore, binds the layout's views and gives each click and playback listener a reference to
 * this activity. It then starts the video together with a progress timer that ticks every 250 ms.
 * Playback state sits in the paused and completed flags, which updateControls reads to show or
 * hide the pause button, and both closeAd and onDestroy cancel both timers.
 */
package com.draviza.sdk.videoads;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.draviza.mediation.R;
import com.draviza.sdk.PrivacyPolicy;
import com.draviza.sdk.SdkConfig;
import com.draviza.sdk.device.MemoryStore;
import com.draviza.sdk.session.AdCampaign;
import com.draviza.sdk.session.CachedAdData;
import com.draviza.sdk.session.ReferencedAdData;
import com.guardanis.imageloader.ImageLoader;

import java.io.File;

/**
 * The video ad screen: plays the cached video of the campaign that MemoryStore holds under CAMPAIGN_KEY.
 */
public class VideoActivity extends Activity {
    public static final String CAMPAIGN_KEY = "videoCampaign";
    private static final long PROGRESS_INTERVAL_MS = 250;
    private static final long HIDE_CONTROLS_MS = 3000;

    AdCampaign campaign;
    AdCampaign.AdType adType;
    boolean skippable;
    boolean paused, completed, replayed, closeRequested;

    VideoView videoView;
    View controlsLayout, pauseOverlay, closeOverlay, replayLayout, countdownLayout;
    View closeButton, skipButton, pauseButton;
    ProgressBar progressBar, bottomProgressBar;
    TextView percentText, skipCountdownText;
    ProgressTimer progressTimer;
    HideTimer hideTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_activity);
        // The campaign must be stored under CAMPAIGN_KEY before this activity starts; a missing
        // entry fails with a NullPointerException on the next line.
        campaign = (AdCampaign) MemoryStore.getInstance().get(CAMPAIGN_KEY);
        adType = campaign.getAdType();
        // The skip setting is read once at creation, so a later change to SdkConfig does not reach
        // a screen that is already open.
        skippable = SdkConfig.isSkippable;

        videoView = findViewById(R.id.videoView);
        controlsLayout = findViewById(R.id.controlsLayout);
        pauseOverlay = findViewById(R.id.pauseOverlay);
        closeOverlay = findViewById(R.id.closeOverlay);
        replayLayout = findViewById(R.id.replayLayout);
        countdownLayout = findViewById(R.id.countdownLayout);
        closeButton = findViewById(R.id.closeButton);
        skipButton = findViewById(R.id.skipButton);
        pauseButton = findViewById(R.id.pauseButton);
        progressBar = findViewById(R.id.progressBar);
        bottomProgressBar = findViewById(R.id.bottomProgressBar);
        percentText = findViewById(R.id.percentText);
        skipCountdownText = findViewById(R.id.skipCountdownText);

        // Each listener gets this activity, and the close and skip buttons get separate instances
        // of the same listener type.
        videoView.setOnPreparedListener(new PreparedListener(this));
        videoView.setOnCompletionListener(new CompletionListener(this));
        videoView.setOnErrorListener(new PlaybackErrorListener(this));
        videoView.setOnClickListener(new ControlsClickListener(this));
        controlsLayout.setOnClickListener(new PauseOverlayClickListener(this));
        pauseButton.setOnClickListener(new PauseClickListener(this));
        closeButton.setOnClickListener(new CloseAdClickListener(this));
        skipButton.setOnClickListener(new CloseAdClickListener(this));
        findViewById(R.id.replayButton).setOnClickListener(new ReplayClickListener(this));
        findViewById(R.id.finishButton).setOnClickListener(new FinishClickListener(this));
        findViewById(R.id.ctaButton).setOnClickListener(new ProductionClickListener(this));
        ((PrivacyPolicy) findViewById(R.id.privacyPolicy)).setOnPolicyClickListener(new PrivacyPolicyListener(this));

        // The countdown appears only for VIDEOAD campaigns, so a rewarded campaign never shows it
        // even when skipping is enabled.
        if (skippable && adType == AdCampaign.AdType.VIDEOAD)
            countdownLayout.setVisibility(View.VISIBLE);

        File video = ImageLoader.a(SdkConfig.appContext).b().c(videoPath());
        // If no file comes back, no path is set, but start is still called.
        if (video != null)
            videoView.setVideoPath(video.getPath());
        videoView.start();
        // runs until the video completes: CompletionListener cancels it
        progressTimer = new ProgressTimer(this, Long.MAX_VALUE / 2, PROGRESS_INTERVAL_MS);
        progressTimer.start();
        // The hide timer is created but not started here; toggleControls starts it each time the
        // controls are shown.
        hideTimer = new HideTimer(this, HIDE_CONTROLS_MS, HIDE_CONTROLS_MS);
    }

    private String videoPath() {
        // The parser builds ReferencedAdData for rewarded and CachedAdData for video campaigns;
        // any other campaign class reaching this method fails with ClassCastException.
        if (campaign instanceof ReferencedAdData)
            return ((ReferencedAdData) campaign).getVideoPath();
        return ((CachedAdData) campaign).getVideoPath();
    }

    void closeAd() {
        // stopTimers cancels only the hide timer, so the progress timer is cancelled separately
        // before playback stops and the activity finishes.
        stopTimers();
        progressTimer.cancel();
        videoView.stopPlayback();
        finish();
    }

    void stopTimers() {
        hideTimer.cancel();
    }

    /** Shows the pause button only while the video plays. */
    void updateControls() {
        pauseButton.setVisibility(paused || completed ? View.GONE : View.VISIBLE);
    }

    void showEndCard() {
        controlsLayout.setVisibility(View.GONE);
        replayLayout.setVisibility(View.VISIBLE);
    }

    void toggleControls() {
        if (controlsLayout.getVisibility() == View.VISIBLE) {
            controlsLayout.setVisibility(View.GONE);
        } else {
            controlsLayout.setVisibility(View.VISIBLE);
            // Cancelling first drops a countdown still running from an earlier showing before a
            // new one starts.
            hideTimer.cancel();
            hideTimer.start();
        }
    }

    void openProductPage() {
        AdCampaign.Asset app = campaign.getAppToPromote();
        // Without a promoted app or its URL the call does nothing.
        if (app != null && app.getUrl() != null)
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.getUrl())));
    }

    @Override
    protected void onDestroy() {
        // Both timers are cancelled here as well, since the activity can be destroyed without
        // closeAd having run.
        stopTimers();
        progressTimer.cancel();
        super.onDestroy();
    }
}
