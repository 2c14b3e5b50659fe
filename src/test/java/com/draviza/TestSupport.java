/*
 * Shared helpers for Robolectric tests. startServer runs in each test's setup and returns the
 * server that reset must later receive. waitFor polls a condition while pumping the main looper.
 * reset clears static state by reflection, so the classes it touches need no test hooks of their
 * own.
 */
package com.draviza;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.RequestQueue;
import com.draviza.mediation.request.RequestCode;
import com.draviza.sdk.network.ApiUrls;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * Starts the stand-in server for a test, points both base URLs at it, and resets the singletons after.
 */
public final class TestSupport {
    /**
     * These are the classes whose static fields reset clears; a name that no longer resolves makes
     * Class.forName throw and stops the reset part way.
     */
    private static final String[] SINGLETONS = {
            "com.draviza.mediation.DraviZa", "com.draviza.mediation.CALogManager",
            "com.draviza.mediation.request.MediationSyncManager", "com.draviza.mediation.request.ServerRequestSender",
            "com.draviza.mediation.request.RequestManager", "com.draviza.mediation.request.ResponseHandler",
            "com.draviza.mediation.rtbrequest.RtbRequestManager", "com.draviza.mediation.rtbrequest.RtbResponseParser",
            "com.draviza.mediation.draviza.CAManager", "com.draviza.mediation.admob.CAAdmob",
            "com.draviza.mediation.applovin.CAAppLovin", "com.draviza.sdk.SdkInfo", "com.draviza.sdk.AdRequestManager",
            "com.draviza.sdk.cache.AdCacheManager", "com.draviza.sdk.device.DeviceInfoStore",
            "com.draviza.sdk.device.MemoryStore", "com.draviza.sdk.network.NetworkManager",
            "com.draviza.sdk.network.VolleyManager", "com.draviza.sdk.network.ResponseHandler",
            "com.guardanis.imageloader.ImageLoader", "com.applovin.sdk.AppLovinSdk",
            "com.draviza.mediation.AdShowTracker", "com.google.android.gms.ads.AdLoader",
            "com.applovin.nativeAds.AppLovinNativeAdService"};

    private TestSupport() {
    }

    public static StandInServer startServer() throws Exception {
        // The server serves files from this folder, resolved against the test's working directory.
        StandInServer server = new StandInServer(new File("src/test/resources/server"));
        RequestCode.baseUrl = server.url() + "mediation/";
        // Both clients now send to the same server under separate prefixes, so a sync request is
        // recorded with a path such as /mediation/syncUserApp.
        ApiUrls.baseUrl = server.url() + "sdk/";
        return server;
    }

    /** Stops the server and the request queues, and drops every singleton, its queues and stats. */
    public static void reset(StandInServer server) throws Exception {
        server.stop();
        for (String name : SINGLETONS) {
            for (Field field : Class.forName(name).getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()))
                    continue;
                field.setAccessible(true);
                Object value = field.get(null);
                // Static collections are emptied in place rather than replaced, so lists such as
                // queued test ads start empty in the next test; static strings, numbers and other
                // values are left as they are.
                if (value instanceof Collection)
                    ((Collection<?>) value).clear();
                else if (field.getType().getName().equals(name)) {
                    for (Field queue : field.getType().getDeclaredFields()) {
                        queue.setAccessible(true);
                        if (value != null && RequestQueue.class.equals(queue.getType()))
                            ((RequestQueue) queue.get(value)).stop();
                    }
                    field.set(null, null);
                }
            }
        }
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // idle runs every task already posted to the main looper, so callbacks delivered there
            // can change the condition before it is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean())
                return;
            // The pause lets background threads progress between checks; at 20 ms the condition is
            // checked at most about 500 times within the ten seconds.
            Thread.sleep(20);
        }
        fail("condition not met in time");
    }
}
