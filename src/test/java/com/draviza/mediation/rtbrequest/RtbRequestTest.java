/*
 * Checks how RtbRequestManager writes served network orders into the mediation singleton's scene
 * settings, using a test server. Each test asks for one placement and ad format, waits until that
 * state leaves Requested, then checks the state and the network arrays of
 * `DraviZa.Instance().scenesArray`. setUp must wait for scenesArray to exist before any request,
 * because results are written into it by index. tearDown resets the server, so answers replaced
 * with server.answer do not carry into the next test.
 */
package com.draviza.mediation.rtbrequest;

import static com.draviza.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.draviza.TestSupport;
import com.draviza.mediation.DraviZa;
import com.draviza.mediation.constants.AdFormat;
import com.draviza.mediation.constants.InteractiveNetwork;
import com.draviza.mediation.constants.InterstitialNetwork;
import com.draviza.mediation.constants.RequestState;
import com.draviza.mediation.constants.RewardedNetwork;
import com.draviza.mediation.models.AdRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class RtbRequestTest {
    private StandInServer server;
    private RtbRequestManager rtb;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DraviZa.Instance().initialize(activity, false);
        // initialize fills scenesArray later. Without this wait, a request could index a null
        // array.
        waitFor(() -> DraviZa.Instance().scenesArray != null);
        rtb = RtbRequestManager.getInstance();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.reset(server);
    }

    /**
     * Returns the first state other than Requested, so Idle would also end the wait; that is why
     * callers assert Completed or Failed explicitly.
     */
    private RequestState stateAfterRequest(int placement, AdFormat format) throws Exception {
        rtb.requestIfIdle(placement, format);
        waitFor(() -> rtb.placements[placement].getState(format) != RequestState.Requested);
        return rtb.placements[placement].getState(format);
    }

    /**
     * Counts only loadAutomediation calls in the server's request log, so other traffic from
     * initialization is ignored.
     */
    private long automediationRequests() {
        return server.requests().stream().filter(r -> r.path.endsWith("loadAutomediation")).count();
    }

    @Test
    public void anInterstitialRequestPutsTheServedOrderIntoItsPlacement() throws Exception {
        assertEquals(RequestState.Completed, stateAfterRequest(1, AdFormat.INTERSTITIAL));

        // Only placement 1's order changes. Scene 0 keeps the order it already had, which shows
        // the answer goes only to the requested index.
        assertArrayEquals(new InterstitialNetwork[]{InterstitialNetwork.MOPUB, InterstitialNetwork.ADMOB},
                DraviZa.Instance().scenesArray[1].interstitialSettings.networks);
        assertArrayEquals(new InterstitialNetwork[]{InterstitialNetwork.ADMOB, InterstitialNetwork.ADCOLONY},
                DraviZa.Instance().scenesArray[0].interstitialSettings.networks);
    }

    @Test
    public void rewardedAndInteractiveOrdersLandInTheirOwnSettings() throws Exception {
        // The two formats of one placement keep separate states, so the second request is not
        // blocked by the first one's Completed.
        assertEquals(RequestState.Completed, stateAfterRequest(0, AdFormat.REWARDED));
        assertEquals(RequestState.Completed, stateAfterRequest(0, AdFormat.INTERACTIVE));

        AdRequest scene = DraviZa.Instance().scenesArray[0];
        assertArrayEquals(new RewardedNetwork[]{RewardedNetwork.TAPJOY}, scene.rewardedVideoSettings.networks);
        assertArrayEquals(new InteractiveNetwork[]{InteractiveNetwork.DRAVIZA}, scene.interactiveSettings.networks);
        assertArrayEquals(new InterstitialNetwork[]{InterstitialNetwork.ADMOB, InterstitialNetwork.ADCOLONY}, scene.interstitialSettings.networks);
    }

    @Test
    public void aServerErrorMarksTheRequestedPlacementFailed() throws Exception {
        server.answer("loadAutomediation", 500, "{}");

        // placement 1 has placeholder id 3
        assertEquals(RequestState.Failed, stateAfterRequest(1, AdFormat.INTERSTITIAL));
        // The failure must not touch other placements: placement 0 stays Idle.
        assertEquals(RequestState.Idle, rtb.placements[0].interstitialState);
    }

    @Test
    public void anAnswerThatIsNotCompletedMarksThePlacementFailed() throws Exception {
        // The status is 200 but the message is not "completed", so the HTTP status alone does not
        // decide success.
        server.answer("loadAutomediation", 200, "{\"message\":\"no fill\"}");

        assertEquals(RequestState.Failed, stateAfterRequest(0, AdFormat.REWARDED));
    }

    @Test
    public void onlyAPlacementThatIsNotRequestedIsRequestedAgain() throws Exception {
        server.answer("loadAutomediation", 500, "{}");
        // The first answer is 500, so the state becomes Failed. Failed is not Requested, so the
        // next call sends again: 2 requests so far.
        stateAfterRequest(0, AdFormat.INTERSTITIAL);
        server.answer("loadAutomediation", 200, "{\"message\":\"completed\",\"sequences\":[{\"interstitialAds\":[{\"adID\":\"40\"}]}]}");
        assertEquals(RequestState.Completed, stateAfterRequest(0, AdFormat.INTERSTITIAL));
        assertEquals(2, automediationRequests());

        // Completed allows a new request, but the first call leaves a request in flight, so the
        // second sends nothing. The count rises from 2 to 3, not 4.
        rtb.requestIfIdle(0, AdFormat.INTERSTITIAL);
        rtb.requestIfIdle(0, AdFormat.INTERSTITIAL);
        waitFor(() -> rtb.placements[0].interstitialState == RequestState.Completed);
        assertEquals(3, automediationRequests());
    }
}
