/*
 * Exercises VideoActivity's playback screen under Robolectric: the skip countdown, progress bar,
 * end card with replay and finish, call-to-action, privacy link, tap controls and error toast.
 * Each test puts a parsed campaign into MemoryStore under `VideoActivity.CAMPAIGN_KEY` before
 * building the activity, which takes its campaign from there. Playback is driven through
 * ShadowVideoView: its stored listeners are called by hand, and time moves only when the main
 * looper is idled. setUp restores the static SdkConfig flags that tests change, so one test's
 * values do not carry into the next.
 */
package com.draviza.sdk.videoads;

import static com.draviza.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.JsonReader;
import android.view.View;

import com.draviza.TestSupport;
import com.draviza.mediation.R;
import com.draviza.sdk.SdkConfig;
import com.draviza.sdk.SdkInfo;
import com.draviza.sdk.cache.AdCacheManager;
import com.draviza.sdk.device.MemoryStore;
import com.draviza.sdk.session.AdCampaignParser;
import com.draviza.sdk.session.CachedAdData;
import com.draviza.sdk.session.Environment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.StringReader;
import java.time.Duration;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        SdkConfig.appContext = Robolectric.buildActivity(Activity.class).setup().get().getApplicationContext();
        SdkInfo.getInstance().setBasePath(server.url() + "cdn/");
        // Testing is the environment in which the call-to-action opens nothing, as
        // theCallToActionOpensTheProductPageOnlyInProduction shows.
        SdkConfig.isSkippable = false;
        SdkConfig.environment = Environment.Testing;
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.reset(server);
    }

    private VideoActivity open(String adType, long campaignId) throws Exception {
        // The campaign is parsed but not cached. appToPromote supplies the URL that the
        // call-to-action opens in Production.
        MemoryStore.getInstance().put(VideoActivity.CAMPAIGN_KEY, new AdCampaignParser().parse(new JsonReader(new StringReader(
                "{\"campaignId\": " + campaignId + ", \"adType\": \"" + adType + "\", \"format\": \"VIDEO\", \"timestamp\": 1700000003,"
                        + " \"appToPromote\": {\"id\": \"9\", \"url\": \"https://play.example/video\"}}"))));
        return Robolectric.buildActivity(VideoActivity.class).setup().get();
    }

    private static void playTo(VideoActivity activity, int position) {
        ShadowVideoView video = shadowOf(activity.videoView);
        // With a 20000 ms duration, seeking to 10000 gives progress 10000 / 20000 × 100 = 50.
        video.setDuration(20000);
        activity.videoView.seekTo(position);
        // Idling 300 ms runs the activity's posted updates. Without it the progress bar and
        // countdown text keep their old values.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void theCachedVideoPlaysThenTheEndCardReplaysOrFinishes() throws Exception {
        CachedAdData campaign = (CachedAdData) new AdCampaignParser().parse(new JsonReader(new StringReader(
                "{\"campaignId\": 13, \"adType\": \"VIDEOAD\", \"format\": \"VIDEO\", \"timestamp\": 1700000003}")));
        // The video is downloaded first, so the activity can play the cached file.
        AdCacheManager.getInstance().cacheAdImages(campaign);
        waitFor(campaign::isVideoAvailable);
        MemoryStore.getInstance().put(VideoActivity.CAMPAIGN_KEY, campaign);
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class).setup().get();
        ShadowVideoView video = shadowOf(activity.videoView);
        // The path ends with the cached file's name, so the player uses the local copy rather than
        // the remote URL.
        assertTrue(video.getVideoPath().endsWith(
                com.guardanis.imageloader.ImageLoader.a(SdkConfig.appContext).b().c(campaign.getVideoPath()).getName()));
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        playTo(activity, 10000);
        assertEquals(50, activity.bottomProgressBar.getProgress());
        // The completion listener is called by hand with a null player, which must be enough to
        // show the end card.
        video.getOnCompletionListener().onCompletion(null);
        assertEquals(View.VISIBLE, activity.replayLayout.getVisibility());

        // Replay hides the end card, rewinds to 0 and starts again. The skip button then shows
        // even though isSkippable is false.
        activity.findViewById(R.id.replayButton).performClick();
        assertEquals(View.GONE, activity.replayLayout.getVisibility());
        assertEquals(0, activity.videoView.getCurrentPosition());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        assertEquals(View.VISIBLE, activity.skipButton.getVisibility());

        activity.findViewById(R.id.finishButton).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSkippableVideoAdShowsItsSkipButtonAfterFiveSeconds() throws Exception {
        SdkConfig.isSkippable = true;
        VideoActivity activity = open("VIDEOAD", 13);
        assertEquals(View.VISIBLE, activity.countdownLayout.getVisibility());

        playTo(activity, 4000);
        assertEquals(View.GONE, activity.skipButton.getVisibility());
        // At 4000 ms the countdown reads 5 − 4 = 1 sec. At 5000 ms the threshold is reached, so
        // the skip button appears and the countdown hides.
        assertEquals("You can skip this ad after 1 sec", activity.skipCountdownText.getText().toString());

        playTo(activity, 5000);
        assertEquals(View.VISIBLE, activity.skipButton.getVisibility());
        assertEquals(View.GONE, activity.countdownLayout.getVisibility());
        activity.skipButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRewardedAdShowsTheCloseButtonOnReplay() throws Exception {
        VideoActivity activity = open("REWARDEDAD", 14);
        // A rewarded ad hides its close button on first play. It shows only once the replay
        // starts.
        assertEquals(View.GONE, activity.closeButton.getVisibility());

        shadowOf(activity.videoView).getOnCompletionListener().onCompletion(null);
        activity.findViewById(R.id.replayButton).performClick();
        assertEquals(View.VISIBLE, activity.closeButton.getVisibility());
    }

    @Test
    public void theCallToActionOpensTheProductPageOnlyInProduction() throws Exception {
        VideoActivity activity = open("VIDEOAD", 13);
        activity.findViewById(R.id.ctaButton).performClick();
        // In Testing no activity starts. The environment is read at click time, so changing it on
        // the same activity makes the next click open the URL.
        assertNull(shadowOf(activity).getNextStartedActivity());

        SdkConfig.environment = Environment.Production;
        activity.findViewById(R.id.ctaButton).performClick();
        assertEquals("https://play.example/video", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void thePrivacyLinkOpensTheConfiguredPolicy() throws Exception {
        // Set before the activity is built.
        SdkConfig.privacyPolicyUrl = "https://privacy.draviza.example/";
        VideoActivity activity = open("VIDEOAD", 13);

        activity.findViewById(R.id.privacyPolicy).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://privacy.draviza.example/", intent.getDataString());
    }

    @Test
    public void controlsShowOnTapHideLaterAndPause() throws Exception {
        VideoActivity activity = open("VIDEOAD", 13);

        // A tap shows the controls. Pause puts the view in PAUSE and hides its own button, and
        // after 4 s of idle time the controls hide again.
        activity.videoView.performClick();
        assertEquals(View.VISIBLE, activity.controlsLayout.getVisibility());
        activity.findViewById(R.id.pauseButton).performClick();
        assertEquals(ShadowVideoView.PAUSE, shadowOf(activity.videoView).getCurrentVideoState());
        assertEquals(View.GONE, activity.findViewById(R.id.pauseButton).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.GONE, activity.controlsLayout.getVisibility());
    }

    @Test
    public void aPlaybackErrorShowsItsToast() throws Exception {
        VideoActivity activity = open("VIDEOAD", 13);

        // An error callback both shows the toast and stops the video.
        shadowOf(activity.videoView).getOnErrorListener().onError(null, 1, 0);
        assertEquals("Something went wrong...", ShadowToast.getTextOfLatestToast());
        assertEquals(ShadowVideoView.STOP, shadowOf(activity.videoView).getCurrentVideoState());
    }
}
