/*
 * Holds the mediation layer's shared state in a lazily made singleton: the app's activity and dev
 * flag from initialize, the app details and placements in public fields, and the mediation
 * switches. initialize starts the sync through MediationSyncManager. scenesArray stays null until
 * the synced config fills it, which is why ExampleApp polls for it. The RTB and ad callbacks only
 * write INFO logs, except onGetRTBSuccess, which also rewrites a placement's network order.
 */
package com.draviza.mediation;

import android.app.Activity;
import android.provider.Settings;

import com.draviza.mediation.constants.AdFormat;
import com.draviza.mediation.constants.AdNetworkName;
import com.draviza.mediation.constants.DraviZaShowAdMechanism;
import com.draviza.mediation.constants.SdkVendor;
import com.draviza.mediation.models.AdRequest;
import com.draviza.mediation.request.MediationSyncManager;
import com.draviza.mediation.rtbrequest.RtbRequestManager;

/**
 * The mediation layer's entry point: the app initializes it, the synced config is applied to it.
 */
public class DraviZa {

    private static DraviZa instance;

    public boolean ChildDirected = false;
    public String supportEmail;
    public String gpMoreAppsURL;
    public String gpRateUsURL;
    public String bundleIdentifier;
    public String productName;
    public boolean isHideAds = false;
    /**
     * Holds one AdRequest per placement, indexed by the placement number that the RTB callbacks
     * pass.
     */
    public AdRequest[] scenesArray;
    public SdkVendor platform = SdkVendor.Google;

    private Activity activity;
    private boolean devMode;
    private boolean autoMediation;
    private DraviZaShowAdMechanism showAdMechanism;

    public static DraviZa Instance() {
        if (instance == null) {
            instance = new DraviZa();
        }
        return instance;
    }

    /**
     * Starts the mediation layer: keeps the app's activity and syncs with the mediation server.
     */
    public void initialize(Activity activity, boolean devMode) {
        // getDeviceUniqueIdentifier reads the kept activity, so calling it before initialize
        // throws NullPointerException.
        this.activity = activity;
        this.devMode = devMode;
        this.bundleIdentifier = activity.getPackageName();
        MediationSyncManager.getInstance().forceSendStats();
    }

    public Activity getActivity() {
        return activity;
    }

    public String getBundleIdentifier() {
        return bundleIdentifier;
    }

    public String getDeviceUniqueIdentifier() {
        return Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public boolean isDevMode() {
        return devMode;
    }

    public void EnableLog(boolean enable) {
        CALogManager.Instance().enabled = enable;
    }

    public void setAutoMediation(boolean autoMediation) {
        this.autoMediation = autoMediation;
    }

    public void setShowAdMechanism(DraviZaShowAdMechanism showAdMechanism) {
        this.showAdMechanism = showAdMechanism;
    }

    /**
     * Hands scenesArray to RTB only when setAutoMediation(true) was called, and that is off by
     * default. It passes the array as it stands at the moment of the call, so the array should be
     * filled first.
     */
    public void onPostFetchMediation() {
        if (autoMediation) {
            RtbRequestManager.getInstance().initPlacements(scenesArray);
        }
    }

    /**
     * Puts the network order that RTB gave for a placement into its settings.
     */
    public void onGetRTBSuccess(AdFormat adFormat, int placement, AdRequest detail) {
        // placement must index into a filled scenesArray. Only the given format's network list is
        // replaced, and only when detail carries those settings. With REWARDED and a null
        // detail.rewardedVideoSettings nothing changes, and NATIVE matches no branch, so in both
        // cases only the log line is written.
        AdRequest scene = scenesArray[placement];
        if (adFormat == AdFormat.INTERSTITIAL && detail.interstitialSettings != null)
            scene.interstitialSettings.networks = detail.interstitialSettings.networks;
        else if (adFormat == AdFormat.REWARDED && detail.rewardedVideoSettings != null)
            scene.rewardedVideoSettings.networks = detail.rewardedVideoSettings.networks;
        else if (adFormat == AdFormat.INTERACTIVE && detail.interactiveSettings != null)
            scene.interactiveSettings.networks = detail.interactiveSettings.networks;
        log("onGetRTBSuccess", adFormat + " " + placement);
    }

    public void onGetRTBFail(AdFormat adFormat, int placement) {
        log("onGetRTBFail", adFormat + " " + placement);
    }

    public void onAdLoadSuccess(AdNetworkName network, AdFormat adFormat, int listIndex) {
        log("onAdLoadSuccess", network + " " + adFormat + " " + listIndex);
    }

    public void onAdLoadFailed(AdNetworkName network, AdFormat adFormat, int listIndex) {
        log("onAdLoadFailed", network + " " + adFormat + " " + listIndex);
    }

    public void onAdShowSuccess(AdNetworkName network, AdFormat adFormat) {
        log("onAdShowSuccess", network + " " + adFormat);
    }

    public void onAdClosed(AdNetworkName network, AdFormat adFormat) {
        log("onAdClosed", network + " " + adFormat);
    }

    public void successfulSyncUserResponseToPlatform(String response) {
        log("successfulSyncUserResponseToPlatform", response);
    }

    /**
     * Every callback log goes through here at INFO, so it shows only while logging is enabled.
     */
    private void log(String method, String value) {
        CALogManager.Instance().Log(CALogManager.LogType.INFO, DraviZa.class.getSimpleName(), method, "", value);
    }
}
