/*
 * Keeps the AdMob app id and test flag in a lazily made singleton and builds ad requests from that
 * flag.
 */
package com.draviza.mediation.admob;

import android.app.Activity;

import com.draviza.mediation.CALogManager;
import com.google.android.gms.ads.AdRequest;

/**
 * The AdMob SDK as the mediation layer's AdMob networks share it.
 */
public class CAAdmob {
    private static CAAdmob instance;
    private String appId;
    private boolean testMode;

    public static CAAdmob getInstance() {
        if (instance == null) {
            instance = new CAAdmob();
        }
        return instance;
    }

    public void initialize(Activity activity, String appId, boolean testMode) {
        this.appId = appId;
        this.testMode = testMode;
        CALogManager.Instance().Log(CALogManager.LogType.INFO, CAAdmob.class.getSimpleName(), "initialize", appId, "" + testMode);
    }

    public AdRequest getAdRequest() {
        // Builds a fresh request on every call; before initialize, testMode is false.
        return new AdRequest(testMode);
    }
}
