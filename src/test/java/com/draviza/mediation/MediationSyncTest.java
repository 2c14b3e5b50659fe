/*
 * Robolectric tests of the mediation sync. In these tests initialize posts the app data and
 * applies the config the server answers with, and a failed or incomplete answer falls back to the
 * config stored in preferences. Sent ad-show stats are cleared and the answer's session token is
 * kept. Each test starts a fresh server and activity and resets all singletons afterwards, so the
 * server records only that test's requests. The helper appJson unpacks a recorded request body.
 */
package com.draviza.mediation;

import static com.draviza.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.util.Base64;

import com.draviza.TestSupport;
import com.draviza.mediation.constants.IconSize;
import com.draviza.mediation.constants.InterstitialNetwork;
import com.draviza.mediation.constants.PlaceholderName;
import com.draviza.mediation.constants.RewardedNetwork;
import com.draviza.mediation.helper.PreferenceStore;
import com.draviza.mediation.models.AdIdList;
import com.draviza.mediation.models.AdRequest;
import com.draviza.mediation.request.MediationSyncManager;
import com.draviza.mediation.request.RequestCode;
import com.draviza.mediation.request.ServerRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MediationSyncTest {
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

    private static String appJson(StandInServer.Recorded request) throws Exception {
        // Everything after "appJson=" (8 characters) is taken, so appJson must be the last form
        // field; it is then URL-decoded.
        String form = URLDecoder.decode(request.body.substring(request.body.indexOf("appJson=") + 8), "UTF-8");
        byte[] zipped = Base64.decode(form, Base64.DEFAULT);
        // The decoded field is Base64 of gzip data, and the unzipped bytes are read as UTF-8 JSON
        // text.
        return new String(new GZIPInputStream(new ByteArrayInputStream(zipped)).readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void initializeSyncsAndAppliesTheServedConfig() throws Exception {
        DraviZa.Instance().initialize(activity, true);
        // scenesArray turning non-null marks the end of the sync, whichever config it ended with.
        waitFor(() -> DraviZa.Instance().scenesArray != null);

        AdRequest[] scenes = DraviZa.Instance().scenesArray;
        // These expected values must match the syncUserApp answer the server folder holds by
        // default.
        assertEquals(2, scenes.length);
        assertEquals(PlaceholderName.MainMenu, scenes[0].placeholderName);
        assertArrayEquals(new InterstitialNetwork[]{InterstitialNetwork.ADMOB, InterstitialNetwork.ADCOLONY}, scenes[0].interstitialSettings.networks);
        assertEquals(InterstitialNetwork.ADCOLONY, scenes[0].interstitialSettings.failOverNetwork);
        assertTrue(scenes[0].interstitialSettings.firstSkip);
        assertEquals(IconSize.Medium, scenes[0].iconSettings.iconSize);
        assertEquals(320, scenes[0].nativeSettings.width);
        assertTrue(scenes[0].bannerSettings.enabled);
        assertEquals(PlaceholderName.LevelComplete, scenes[1].placeholderName);
        assertArrayEquals(new RewardedNetwork[]{RewardedNetwork.VUNGLE, RewardedNetwork.ADCOLONY}, scenes[1].rewardedVideoSettings.networks);
        assertTrue(DraviZa.Instance().ChildDirected);
        assertEquals("ca-app-pub-123", AdIdList.googleAdmobAppID);
        assertEquals("applovin-amazon-key", AdIdList.amazonAppLovinID);
        assertTrue(PreferenceStore.getString("appJson", "").contains("completed"));
        assertEquals("device-7", PreferenceStore.getString("DraviZa_DeviceID", ""));
        assertEquals("sync-token-1", PreferenceStore.getString("sessionToken", ""));

        // The sync is the first request the server records, and its appJson must carry this app's
        // package name.
        StandInServer.Recorded sync = server.requests().get(0);
        assertEquals("/mediation/syncUserApp", sync.path);
        assertTrue(appJson(sync).contains("\"package\":\"" + activity.getPackageName() + "\""));
        assertFalse(sync.headers.getFirst("Date").isEmpty());
        // Each request is expected to carry a non-empty Date header and a Signature header
        // containing signature=.
        assertTrue(sync.headers.getFirst("Signature").contains("signature="));
    }

    @Test
    public void aStatsParamIsLeftOutOfAValidBody() throws Exception {
        ServerRequest request = new ServerRequest(ServerRequest.HttpMethod.POST, RequestCode.REQUESTCODE_SYNC_USER_APP, null, null, null, null);
        for (String key : new String[]{"package", "stats", "store"})
            request.putParam(key, "1");
        // Three params are put but only two end up in the JSON, because stats is left out.
        assertEquals(2, new JSONObject(request.toJson()).length());
    }

    @Test
    public void anAnswerThatIsNotCompletedKeepsTheStoredConfig() throws Exception {
        syncAppliesTheStoredConfig(200, "{\"message\":\"error\"}");
    }

    @Test
    public void aFailedSyncAppliesTheStoredConfig() throws Exception {
        syncAppliesTheStoredConfig(500, "{}");
    }

    private void syncAppliesTheStoredConfig(int status, String answer) throws Exception {
        // The stored fallback holds one sequence with seqTitleID 5, which the test expects to come
        // out as the Pause placement.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString("appJson", "{\"message\":\"completed\",\"sequences\":[{\"seqTitleID\":\"5\"}]}").apply();
        // This replaces the server's answer for syncUserApp with the given status and body, so the
        // sync either fails (500) or returns a message other than completed (200).
        server.answer("syncUserApp", status, answer);

        DraviZa.Instance().initialize(activity, false);
        waitFor(() -> DraviZa.Instance().scenesArray != null);

        assertEquals(1, DraviZa.Instance().scenesArray.length);
        assertEquals(PlaceholderName.Pause, DraviZa.Instance().scenesArray[0].placeholderName);
        // Both fallback cases are expected to leave sync error code 1.
        assertEquals(1, MediationSyncManager.getInstance().getSyncErrorCode());
    }

    @Test
    public void sentStatsAreDroppedAndTheNewSessionTokenKept() throws Exception {
        DraviZa.Instance().initialize(activity, false);
        waitFor(() -> DraviZa.Instance().scenesArray != null);
        AdNetwork network = new com.draviza.mediation.draviza.CANativeBackup();
        AdShowTracker.trackAdShow(network, true, false);
        // The stats are captured after one tracked show and before sending, so the sent body can
        // be compared with exactly this text.
        String stats = AdShowTracker.getStatsArray();

        MediationSyncManager.getInstance().sendStatsArray(3);
        // The stats list going back to "[]" marks the send as done.
        waitFor(() -> AdShowTracker.getStatsArray().equals("[]"));

        // The token from the sync answer is expected to be replaced by the one in the stats
        // answer.
        assertEquals("stats-token-2", PreferenceStore.getString("sessionToken", ""));
        // Index 1 is the stats request, since the sync made by initialize is recorded first.
        StandInServer.Recorded sent = server.requests().get(1);
        assertEquals("/mediation/sendStatsOnPause", sent.path);
        assertTrue(appJson(sent).contains("\"adsQueueEventStats\":" + stats));
    }
}
