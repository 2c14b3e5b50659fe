/*
 * Checks how AdCacheManager downloads campaign assets from a test server, and the advertising id
 * digest kept by DeviceInfoStore. Campaigns come from running small JSON objects through
 * AdCampaignParser. The casts to CachedAdData and ReferencedAdData show that the parser picks the
 * class from adType. setUp points the base path at the server's cdn/ folder, so every asset URL
 * falls under it. For example, native campaign 11 with timestamp 1700000001 fetches
 * `/cdn/native/1700000001/16x9_image.png`.
 */
package com.draviza.sdk.cache;

import static com.draviza.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.JsonReader;

import com.draviza.TestSupport;
import com.draviza.sdk.AdRequestManager;
import com.draviza.sdk.SdkConfig;
import com.draviza.sdk.SdkInfo;
import com.draviza.sdk.bannerads.CABannerSize;
import com.draviza.sdk.device.DeviceInfoStore;
import com.draviza.sdk.links.UrlListener;
import com.draviza.sdk.session.AdCampaign;
import com.draviza.sdk.session.AdCampaignParser;
import com.draviza.sdk.session.CachedAdData;
import com.draviza.sdk.session.ReferencedAdData;
import com.guardanis.imageloader.ImageLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AssetCacheTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        SdkConfig.appContext = Robolectric.buildActivity(Activity.class).setup().get().getApplicationContext();
        SdkInfo.getInstance().setBasePath(server.url() + "cdn/");
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.reset(server);
    }

    /**
     * The JSON is built by string joining, so adType and format must not contain quotes. id is
     * always 1.
     */
    public static AdCampaign campaign(String adType, String format, long campaignId, long timestamp) throws Exception {
        return new AdCampaignParser().parse(new JsonReader(new StringReader("{\"id\": 1, \"campaignId\": " + campaignId
                + ", \"adType\": \"" + adType + "\", \"format\": \"" + format + "\", \"timestamp\": " + timestamp + "}")));
    }

    private List<String> requestedPaths() throws Exception {
        // Waits for an empty task on the cache queue before reading the server log, so tests can
        // compare the exact list of requested paths.
        AdRequestManager.getInstance().getCacheQueue().submit(() -> { }).get();
        List<String> paths = new ArrayList<>();
        server.requests().forEach(r -> paths.add(r.path));
        return paths;
    }

    private static List<String> waitForCallback(ReferencedAdData campaign) throws Exception {
        List<String> calls = new ArrayList<>();
        // The listener is registered under the key "reward", and that key, not a URL, comes back
        // as the callback's argument. Only one call is expected, success or failure.
        campaign.enqueueCallback(new UrlListener() {
            public void onUrlOpened(String url) { calls.add("opened " + url); }
            public void onUrlFailed(String url) { calls.add("failed " + url); }
        }, "reward");
        AdCacheManager.getInstance().cacheRewardedAd(campaign);
        waitFor(() -> calls.size() == 1);
        return calls;
    }

    @Test
    public void aVideoCampaignEndsWithItsImageAndVideoCached() throws Exception {
        CachedAdData video = (CachedAdData) campaign("VIDEOAD", "VIDEO", 13, 1700000003);

        AdCacheManager.getInstance().cacheAdImages(video);
        // The video campaign counts as done only when it is finished and its video is available,
        // so both assets can be looked up next.
        waitFor(() -> video.isFinished() && video.isVideoAvailable());

        ImageLoader.FileCache cache = ImageLoader.a(SdkConfig.appContext).b();
        assertNotNull(cache.c(video.getImagePaths().keySet().iterator().next()));
        assertNotNull(cache.c(video.getVideoPath()));
        // The video folder uses campaign id 13, while image folders use the timestamp.
        assertTrue(video.getVideoPath().endsWith("cdn/video/13/16x9_video.mp4"));
    }

    @Test
    public void aRewardedCampaignTellsItsListenerWhenBothAssetsArriveOrOneFails() throws Exception {
        ReferencedAdData ready = (ReferencedAdData) campaign("REWARDEDAD", "REWARDED", 14, 1700000004);
        // An extra image URL is added before caching, so two `16x9_image.png` downloads are
        // expected: the campaign's own image and this one.
        ready.getImagePaths().put(server.url() + "cdn/video/1700000003/16x9_image.png", null);
        assertEquals(List.of("opened reward"), waitForCallback(ready));
        assertEquals(2, server.requests().stream().filter(r -> r.path.endsWith("16x9_image.png")).count());
        // A successful callback leaves the "reward" reference held until releaseReference drops
        // it.
        assertTrue(ready.hasReference("reward"));
        ready.releaseReference("reward");
        assertFalse(ready.hasReference("reward"));

        ReferencedAdData noVideo = (ReferencedAdData) campaign("REWARDEDAD", "REWARDED", 15, 1700000004);
        // With campaign 15 the same single call is the failure label instead.
        assertEquals(List.of("failed reward"), waitForCallback(noVideo));
    }

    @Test
    public void aFinishedCampaignIsNotDownloadedAgain() throws Exception {
        AdCampaign nativeAd = campaign("NATIVEAD", "NATIVE", 11, 1700000001);
        AdCacheManager.getInstance().cacheAdImages(nativeAd);
        waitFor(nativeAd::isFinished);

        // A second call on a finished campaign sends nothing, so the log still holds one path.
        AdCacheManager.getInstance().cacheAdImages(nativeAd);
        assertEquals(List.of("/cdn/native/1700000001/16x9_image.png"), requestedPaths());
    }

    @Test
    public void aBannerRefreshFetchesTheSizeAskedFor() throws Exception {
        AdCampaign banner = campaign("BANNERAD", "BANNER", 16, 1700000005);

        // Going from SMART_BANNER to LEADERBOARD fetches only the leaderboard image. The log is
        // read before waiting for finish.
        AdCacheManager.getInstance().cacheBannerImages(banner, CABannerSize.SMART_BANNER, CABannerSize.LEADERBOARD);
        assertEquals(List.of("/cdn/banner/1700000005/leaderboard_banner.png"), requestedPaths());
        waitFor(banner::isFinished);
    }

    @Test
    public void theDeviceStoreGivesTheSha1OfTheStoredAdvertisingId() {
        DeviceInfoStore.appContext = SdkConfig.appContext;
        DeviceInfoStore.getInstance().setAdvertisingId("abc");

        assertEquals("abc", DeviceInfoStore.getInstance().getAdvertisingId());
        // The expected value is the 40-hex-character digest of "abc", the id stored above.
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", DeviceInfoStore.getInstance().getEncodedAdvertisingId());
        // The orientation comes from Robolectric's device configuration at test time.
        assertEquals("portrait", DeviceInfoStore.getInstance().getDeviceInfo().get("orientation"));
    }
}
