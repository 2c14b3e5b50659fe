/*
 * Creates the AppLovin SDK object once, from the first key given, and shares it. getSdk returns
 * null until initialize has run.
 */
package com.draviza.mediation.applovin;

import android.app.Activity;

import com.applovin.sdk.AppLovinSdk;

/**
 * The AppLovin SDK as the mediation layer's AppLovin networks share it.
 */
public class CAAppLovin {
    private static CAAppLovin instance;
    private AppLovinSdk sdk;

    public static CAAppLovin getInstance() {
        if (instance == null) {
            instance = new CAAppLovin();
        }
        return instance;
    }

    public void initialize(Activity activity, String sdkKey, boolean testMode) {
        if (sdk == null) {
            // Later calls with another key keep the first SDK. The application context is passed
            // rather than the activity.
            sdk = AppLovinSdk.getInstance(sdkKey, activity.getApplicationContext());
        }
    }

    public AppLovinSdk getSdk() {
        return sdk;
    }
}
