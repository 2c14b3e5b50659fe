/*
 * Robolectric tests of the native ad networks and the icon queue. Each test sets up a network with
 * the helper and hands it the views to fill. It then provides an ad, calls showAd and checks the
 * filled views, the request state and the native ad object. Last, it tears the ad down and checks
 * that the views are hidden. The AdMob and AppLovin ads come from static queuedAds lists that
 * TestSupport.reset empties after each test, while DraviZa campaigns are waited for through
 * CAManager.
 */
package com.draviza.mediation;

import static com.draviza.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.applovin.nativeAds.AppLovinNativeAd;
import com.applovin.nativeAds.AppLovinNativeAdService;
import com.draviza.TestSupport;
import com.draviza.mediation.adnetwork.AdNetworkQueue;
import com.draviza.mediation.admob.CAAdmobNativeBackup;
import com.draviza.mediation.applovin.AppLovinNativeAdObject;
import com.draviza.mediation.applovin.CAApplovinNativeAdBackup;
import com.draviza.mediation.applovin.carouselui.cards.InlineCarouselCardMediaView;
import com.draviza.mediation.constants.IconSize;
import com.draviza.mediation.constants.PlaceholderName;
import com.draviza.mediation.constants.RequestState;
import com.draviza.mediation.draviza.CAManager;
import com.draviza.mediation.draviza.CANativeBackup;
import com.draviza.mediation.models.AdRequest;
import com.draviza.mediation.models.IconSettings;
import com.draviza.sdk.nativeads.ActionButton;
import com.draviza.sdk.nativeads.AdChoices;
import com.draviza.sdk.nativeads.NativeAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class NativeNetworksTest {
    private StandInServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.reset(server);
    }

    /**
     * Both IDs are set before initialize, which is always called with empty strings, true and the
     * test's activity; the generic return keeps the concrete network type for the configure calls.
     */
    private <T extends AdNetwork> T network(T network, String appId, String adUnitId) {
        network.adIDs.put("appID", appId);
        network.adIDs.put("adUnitID", adUnitId);
        network.initialize("", "", true, activity);
        return network;
    }

    @Test
    public void theDraviZaNativeNetworkShowsTheCachedCampaign() throws Exception {
        CANativeBackup network = network(new CANativeBackup(), "app-key", "");
        LinearLayout layout = new LinearLayout(activity);
        TextView title = new TextView(activity), subtitle = new TextView(activity), description = new TextView(activity);
        ImageView icon = new ImageView(activity);
        ActionButton button = new ActionButton(activity);
        network.configureDraviZaNativeAd(0, layout, new AdChoices(activity), title, subtitle, description, icon, button);
        // showAd is called only once the DraviZa SDK has a native campaign at index "0".
        waitFor(() -> CAManager.getInstance().getSdk().showNative("0") != null);

        assertTrue(network.showAd(activity));
        // The expected texts and icon must match the native campaign the server provides.
        assertEquals("Puzzle Quest", title.getText().toString());
        assertEquals("Free", subtitle.getText().toString());
        assertEquals("Match three gems", description.getText().toString());
        assertNotNull(icon.getDrawable());
        assertTrue(network.getNativeAdObject() instanceof NativeAd);

        network.onDestroyForNativeAd();
        assertEquals(View.GONE, layout.getVisibility());
        assertEquals(View.GONE, button.getVisibility());
    }

    @Test
    public void theDraviZaNativeNetworkFailsWithNoCachedCampaign() throws Exception {
        // There is no wait on showNative here, so showAd is expected to report false, mark the
        // request Failed and keep no native ad object.
        CANativeBackup network = network(new CANativeBackup(), "app-key", "");

        assertFalse(network.showAd(activity));
        assertEquals(RequestState.Failed, network.isAdLoaded);
        assertNull(network.getNativeAdObject());
    }

    @Test
    public void theAdMobNativeNetworkShowsTheServedAdInItsContainer() {
        CAAdmobNativeBackup network = network(new CAAdmobNativeBackup(), "ca-app-pub-1", "unit-1");
        FrameLayout container = new FrameLayout(activity);
        network.configureAdmobNativeAd(0, container);
        UnifiedNativeAd ad = new UnifiedNativeAd();
        ad.headline = "Tower Defense";
        ad.body = "Build and defend";
        ad.callToAction = "Get";
        ad.starRating = 4.0;
        // Queuing the ad before showAd makes it the one expected in the container; it has no icon,
        // so the icon view is expected to be GONE.
        AdLoader.queuedAds.add(ad);

        network.showAd(activity);

        // The network is expected to place a UnifiedNativeAdView as the container's first child.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) container.getChildAt(0);
        assertEquals("Tower Defense", ((TextView) adView.getHeadlineView()).getText().toString());
        assertEquals("Build and defend", ((TextView) adView.getBodyView()).getText().toString());
        assertEquals("Get", ((Button) adView.getCallToActionView()).getText().toString());
        assertEquals(View.GONE, adView.getIconView().getVisibility());
        assertEquals(View.VISIBLE, container.getVisibility());
        assertSame(ad, network.getNativeAdObject());

        network.onDestroyForNativeAd();
        assertEquals(View.GONE, container.getVisibility());
        // Tear-down is expected to mark the served ad destroyed as well as hide the container.
        assertTrue(ad.destroyed);
    }

    @Test
    public void theAdMobNativeNetworkFailsOnNoFillAndLoadsNothingForAnUnsetUnit() {
        CAAdmobNativeBackup network = network(new CAAdmobNativeBackup(), "ca-app-pub-1", "unit-1");
        network.configureAdmobNativeAd(0, new FrameLayout(activity));
        // Nothing is queued, so this is the no-fill case and the request is expected to end
        // Failed.
        network.showAd(activity);
        assertEquals(RequestState.Failed, network.isAdLoaded);
        assertNull(network.getNativeAdObject());

        CAAdmobNativeBackup unset = network(new CAAdmobNativeBackup(), "ca-app-pub-1", "-1");
        AdLoader.queuedAds.add(new UnifiedNativeAd());
        unset.showAd(activity);
        // With ad unit "-1" the request stays Requested and the queued ad is left unused, so no
        // load took place.
        assertEquals(RequestState.Requested, unset.isAdLoaded);
        assertEquals(1, AdLoader.queuedAds.size());
    }

    @Test
    public void theAppLovinNativeNetworkRendersTheServedAd() throws Exception {
        CAApplovinNativeAdBackup network = network(new CAApplovinNativeAdBackup(), "applovin-key", "");
        LinearLayout container = new LinearLayout(activity);
        ImageView icon = new ImageView(activity), stars = new ImageView(activity);
        TextView title = new TextView(activity), body = new TextView(activity);
        Button cta = new Button(activity);
        FrameLayout media = new FrameLayout(activity);
        network.configureApplovinNativeAd(0, container, icon, stars, title, body, cta, media);
        // The same image on the test server serves as both icon and main image, so the views load
        // it asynchronously and the test waits for the icon drawable before checking.
        String image = server.url() + "cdn/native/1700000001/16x9_image.png";
        AppLovinNativeAd ad = new AppLovinNativeAd("Farm Story", "Grow crops", image, image, 4.5f, "Play", "https://play.example/farm");
        AppLovinNativeAdService.queuedAds.add(ad);

        network.showAd(activity);
        waitFor(() -> icon.getDrawable() != null);

        assertEquals("Farm Story", title.getText().toString());
        assertEquals("Grow crops", body.getText().toString());
        assertEquals("Play", cta.getText().toString());
        assertNotNull(stars.getDrawable());
        assertTrue(media.getChildAt(0) instanceof InlineCarouselCardMediaView);
        // The native ad object wraps the served ad, which the test reaches through its nativeAd
        // field.
        assertSame(ad, ((AppLovinNativeAdObject) network.getNativeAdObject()).nativeAd);
        cta.performClick();
        // Clicking the call-to-action is expected to start an activity whose data is the ad's
        // click URL.
        assertEquals("https://play.example/farm", shadowOf(activity.getApplication()).getNextStartedActivity().getDataString());

        network.onDestroyForNativeAd();
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void theAppLovinNativeNetworkFailsOnNoFill() {
        CAApplovinNativeAdBackup network = network(new CAApplovinNativeAdBackup(), "applovin-key", "");

        // No ad is queued, so the request is expected to end Failed with no ad object.
        network.showAd(activity);
        assertEquals(RequestState.Failed, network.isAdLoaded);
        assertNull(network.getNativeAdObject());
    }

    @Test
    public void theIconQueueGivesAViewOfTheIconCampaignAndTracksTheShow() throws Exception {
        AdNetworkQueue queue = new AdNetworkQueue();
        queue.init("app-key", "", true, activity);
        // The queue is ready once the DraviZa SDK has an icon campaign at index "1".
        waitFor(() -> CAManager.getInstance().getSdk().showIcon("1") != null);
        AdRequest placement = new AdRequest();
        placement.placeholderName = PlaceholderName.MainMenu;
        placement.iconSettings = new IconSettings();
        placement.iconSettings.iconSize = IconSize.Medium;

        // getAdView gets the MainMenu placement with a Medium icon and returns an ImageView that
        // is expected to hold the campaign's icon.
        ImageView view = (ImageView) queue.getAdView(0, activity, placement);

        assertNotNull(view.getDrawable());
        JSONArray stats = new JSONArray(AdShowTracker.getStatsArray());
        assertEquals(1, stats.length());
        // Showing the view is expected to record exactly one stats entry, tagged with MainMenu's
        // numeric value.
        assertEquals(PlaceholderName.MainMenu.getValue(), stats.getJSONObject(0).getInt("placeholder"));
        assertNotNull(queue.getNetwork());
        view.performClick();
        // Clicking the icon is expected to open the campaign's store URL.
        assertEquals("https://play.example/racer", shadowOf(activity.getApplication()).getNextStartedActivity().getDataString());
    }
}
