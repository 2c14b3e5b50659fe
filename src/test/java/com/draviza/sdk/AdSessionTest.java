/*
 * Runs the SDK's ad session through CAManager and NetworkManager against a test server. It covers
 * starting a session, showing and clicking a native ad, pausing, session error callbacks, and a
 * redirect request sent through the shared Volley queue. Most tests call startSession, which
 * blocks until SdkInfo holds the token the server hands out, so later requests carry that token.
 * Tests that call postSession without a session set `DeviceInfoStore.appContext` themselves first.
 */
package com.draviza.sdk;

import static com.draviza.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.android.volley.ServerError;
import com.draviza.TestSupport;
import com.draviza.mediation.draviza.CAManager;
import com.draviza.sdk.device.DeviceInfoStore;
import com.draviza.sdk.nativeads.ActionButton;
import com.draviza.sdk.nativeads.NativeAd;
import com.draviza.sdk.network.AdSessionCallback;
import com.draviza.sdk.network.NetworkManager;
import com.draviza.sdk.network.RedirectRequest;
import com.draviza.sdk.network.VolleyManager;
import com.draviza.sdk.session.AdSessionResponseData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AdSessionTest {
    private StandInServer server;
    private Activity activity;

    /** Records which callback a session request reached. */
    private static class RecordingCallback implements AdSessionCallback {
        final List<String> calls = new ArrayList<>();

        public void onStartSessionFailure(String message) { calls.add("startFailure"); }
        public void onPauseSessionResponse(String appKey, AdSessionResponseData response) { calls.add("pause"); }
        public void onPauseSessionFailure(String message) { calls.add("pauseFailure"); }
        public void onStartSessionResponse(String appKey, AdSessionResponseData response) { calls.add("start"); }
        public void onRecordClicksFailure(String message) { calls.add("recordClicksFailure"); }
    }

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.reset(server);
    }

    private DraviZaSdk startSession() throws Exception {
        CAManager.getInstance().initialize(activity, "app-key", true);
        // The wait ends only once the start answer has been parsed and its token stored. With the
        // server's usual answer that token is "session-token-1".
        waitFor(() -> "session-token-1".equals(SdkInfo.getInstance().getSessionToken()));
        return CAManager.getInstance().getSdk();
    }

    private void postSession(AdSessionCallback callback, int urlId) {
        // The urlId picks the request kind. As the tests show, 5 reports through the start
        // callbacks, and 6 through the pause callbacks and sends `isOnPause` "1".
        NetworkManager.getInstance().postSessionInit("app-key", "device", 1, 1, SdkInfo.getInstance().getSessionToken(),
                "[]", callback, urlId, 0, false, activity, "test", true);
    }

    @Test
    public void aSessionGivesANativeAdWhoseClickIsRecordedAndOpened() throws Exception {
        DraviZaSdk sdk = startSession();
        // A native ad exists only after its campaign's assets are cached, so showNative gives null
        // until then. When the image is missing it stays null, as
        // noNativeAdWhileNoNativeCampaignIsCached shows.
        waitFor(() -> sdk.showNative("1") != null);
        NativeAd ad = sdk.showNative("1");
        assertEquals("Puzzle Quest", ad.getAdTitle());
        assertEquals("Match three gems", ad.getAdDescription());
        ImageView image = new ImageView(activity);
        ad.loadAdImage(image);
        // Asserted right after loadAdImage, so the drawable is set without a wait.
        assertNotNull(image.getDrawable());

        ActionButton button = new ActionButton(activity);
        ad.registerClickToAction(button);
        assertEquals("Install", button.getText().toString());
        // The click sends recordClicksFromDevice in the background, so the test waits for that
        // request before inspecting it.
        button.performClick();
        waitFor(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("recordClicksFromDevice")));

        StandInServer.Recorded click = server.requests().stream().filter(r -> r.path.endsWith("recordClicksFromDevice")).findFirst().get();
        // These checks match raw JSON text. They depend on the exact serialization: no space after
        // the colon, and the campaign ID sent as a string.
        assertTrue(click.body.contains("\"campaignID\":\"101\""));
        assertTrue(click.body.contains("\"sessionToken\":\"session-token-1\""));
        Intent opened = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals("https://play.example/puzzle", opened.getDataString());

        ad.hideNativeAd();
        // hideNativeAd hides the button registered for the click action.
        assertEquals(android.view.View.GONE, button.getVisibility());
    }

    @Test
    public void nullRewardSettingsDoNotStopTheSessionAnswer() throws Exception {
        // Null reward fields in the answer. The test has no assertion of its own: it passes only
        // if startSession still sees the token, so parsing must tolerate the nulls.
        server.answer("startNewAdSession_2", 200, "{\"showPreRewardDialog\":null,\"showPostRewardDialog\":false,"
                + "\"rewardCurrency\":null,\"sessionToken\":\"session-token-1\"}");
        startSession();
    }

    @Test
    public void aPauseReplacesTheSessionToken() throws Exception {
        DraviZaSdk sdk = startSession();
        // The answer is replaced before pausing, so the pause reply carries a second token the
        // wait can tell apart from the first.
        server.answer("startNewAdSession_2", 200, "{\"sessionToken\":\"session-token-2\"}");

        postSession(sdk, 6);
        waitFor(() -> "session-token-2".equals(SdkInfo.getInstance().getSessionToken()));
        // reduce keeps the last matching request, which is the pause sent after the session start.
        assertTrue(server.requests().stream().filter(r -> r.path.endsWith("startNewAdSession_2"))
                .reduce((first, second) -> second).get().body.contains("\"isOnPause\":\"1\""));
    }

    @Test
    public void sessionErrorsReachTheirOwnCallbacks() throws Exception {
        DeviceInfoStore.appContext = activity;
        server.answer("startNewAdSession_2", 500, "{}");
        RecordingCallback callback = new RecordingCallback();

        postSession(callback, 5);
        // Each post is awaited before the next, so the labels arrive in a fixed order.
        waitFor(() -> callback.calls.size() == 1);
        postSession(callback, 6);
        waitFor(() -> callback.calls.size() == 2);
        assertEquals(List.of("startFailure", "pauseFailure"), callback.calls);
    }

    @Test
    public void noNativeAdWhileNoNativeCampaignIsCached() throws Exception {
        server.answer("16x9_image.png", 404, "");
        DraviZaSdk sdk = startSession();

        waitFor(() -> server.requests().stream().anyMatch(r -> r.path.contains("/native/")));
        assertNull(sdk.showNative("1"));
    }

    @Test
    public void aRedirectRequestDeliversTheLocationHeader() throws Exception {
        // The expected User-Agent keeps the Android version and build parts of this property
        // behind a "Mozilla/5.0 " prefix. The header is therefore built from `http.agent`.
        System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15; Pixel Build/AP3A)");
        DeviceInfoStore.appContext = activity;
        // "click" answers 302 with a Location header. "missing" has no answer set, and the server
        // returns 404 for it, as asserted below.
        server.answer("click", 302, "", "Location", "https://store.example/garden");
        List<Object> locations = new ArrayList<>();

        for (String endpoint : new String[]{"click", "missing"})
            VolleyManager.getInstance(activity).addToRequestQueue(new RedirectRequest(RedirectRequest.RedirectMethod.GET,
                    server.url() + endpoint, locations::add, error -> locations.add(error)), "test");
        waitFor(() -> locations.size() == 2);
        assertTrue(locations.contains("https://store.example/garden"));
        assertTrue(locations.stream().anyMatch(l -> l instanceof ServerError && ((ServerError) l).networkResponse.statusCode == 404));
        String userAgent = server.requests().get(0).headers.getFirst("User-Agent");
        assertTrue(userAgent.startsWith("Mozilla/5.0 ") && userAgent.contains("Android 15") && userAgent.contains("Pixel Build/"));
    }
}
