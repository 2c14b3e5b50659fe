/*
 * Keeps one shared DraviZaSdk behind a lazily made singleton; getSdk returns null until initialize
 * has run.
 */
package com.draviza.mediation.draviza;

import android.app.Activity;

import com.draviza.sdk.DraviZaSdk;

/**
 * Starts the DraviZa ad SDK once for the mediation layer's DraviZa networks.
 */
public class CAManager {
    private static CAManager instance;
    private DraviZaSdk sdk;

    public static CAManager getInstance() {
        if (instance == null) {
            instance = new CAManager();
        }
        return instance;
    }

    public void initialize(Activity activity, String appKey, boolean testMode) {
        // Only the first call starts the SDK; later calls ignore their activity, key and test
        // mode.
        if (sdk == null) {
            sdk = new DraviZaSdk();
            sdk.start(activity, appKey, testMode);
        }
    }

    public DraviZaSdk getSdk() {
        return sdk;
    }
}
