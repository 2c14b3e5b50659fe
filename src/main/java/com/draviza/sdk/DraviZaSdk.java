/*
 * Starts an ad session and reacts to its answers through the AdSessionCallback methods. start
 * stores the app context and key in SdkConfig, then posts the session request. When the answer
 * arrives, the session token, asset base path and environment are stored, and each campaign's
 * assets are queued for caching, with rewarded campaigns on their own path. Native and icon ads
 * are then served from any campaign of the matching type that has finished caching. Session
 * failures are only logged.
 */
package com.draviza.sdk;

import android.app.Activity;

import com.draviza.sdk.cache.AdCacheManager;
import com.draviza.sdk.device.DeviceInfoStore;
import com.draviza.sdk.logging.SdkLogger;
import com.draviza.sdk.nativeads.NativeAd;
import com.draviza.sdk.network.AdSessionCallback;
import com.draviza.sdk.network.NetworkManager;
import com.draviza.sdk.session.AdCampaign;
import com.draviza.sdk.session.AdSessionResponseData;

import java.util.ArrayList;
import java.util.List;

/**
 * The DraviZa ad SDK: starts the ad session, keeps its campaigns and caches their assets.
 */
public class DraviZaSdk implements AdSessionCallback {
    private final String logTag = "info_Sdk";
    /**
     * Starts empty, so showNative and showIcon return null before any session answer; the answer
     * replaces this list as a whole.
     */
    private List<AdCampaign> campaigns = new ArrayList<>();
    private boolean testMode;

    public void start(Activity activity, String appKey, boolean testMode) {
        this.testMode = testMode;
        // Stored as the application context, which outlives the activity passed in.
        SdkConfig.appContext = activity.getApplicationContext();
        SdkConfig.appKey = appKey;
        DeviceInfoStore.appContext = SdkConfig.appContext;
        // This object is passed as the callback, so the session answer comes back through its
        // AdSessionCallback methods.
        NetworkManager.getInstance().postSessionInit(appKey, DeviceInfoStore.getInstance().getEncodedAdvertisingId(),
                DisplayUtils.getScreenWidth(activity), DisplayUtils.getScreenHeight(activity), null, "[]", this, 5, 0,
                true, SdkConfig.appContext, logTag, testMode);
    }

    @Override
    public void onStartSessionResponse(String appKey, AdSessionResponseData adSessionResponse) {
        // Token and base path are saved before caching starts, because AdCampaign builds its image
        // paths from SdkInfo's base path.
        SdkInfo.getInstance().setSessionToken(adSessionResponse.getSessionToken());
        SdkInfo.getInstance().setBasePath(adSessionResponse.getCdnPath());
        SdkConfig.environment = adSessionResponse.getMode();
        // Replaces the earlier list, so a second session answer drops the old campaigns from
        // native and icon lookups.
        campaigns = adSessionResponse.getCampaigns();
        for (AdCampaign campaign : campaigns) {
            // Rewarded campaigns take the rewarded cache path; every other type, native and icon
            // included, has its images cached.
            if (campaign.getAdType() == AdCampaign.AdType.REWARDEDAD)
                AdCacheManager.getInstance().cacheRewardedAd(campaign);
            else
                AdCacheManager.getInstance().cacheAdImages(campaign);
        }
    }

    @Override
    public void onPauseSessionResponse(String appKey, AdSessionResponseData adSessionResponse) {
        // A pause answer updates only the token; campaigns, base path and environment stay as they
        // were.
        SdkInfo.getInstance().setSessionToken(adSessionResponse.getSessionToken());
    }

    @Override
    public void onStartSessionFailure(String message) {
        // Failures are logged at error level only; the campaign list is left unchanged.
        log("start session failed: " + message);
    }

    @Override
    public void onPauseSessionFailure(String message) {
        log("pause session failed: " + message);
    }

    @Override
    public void onRecordClicksFailure(String message) {
        log("record clicks failed: " + message);
    }

    /**
     * A native ad for a cached native campaign, or null while there is none.
     */
    public NativeAd showNative(String sceneId) {
        return cachedAd(AdCampaign.AdType.NATIVEAD, sceneId);
    }

    /**
     * An icon ad for a cached icon campaign, or null while there is none.
     */
    public NativeAd showIcon(String sceneId) {
        return cachedAd(AdCampaign.AdType.ICONAD, sceneId);
    }

    /**
     * Returns the first campaign, in list order, that has the given type and has finished caching,
     * wrapped in a new NativeAd on each call; returns null if none qualifies. Example: with an
     * unfinished NATIVEAD followed by a finished one, the second is used.
     */
    private NativeAd cachedAd(AdCampaign.AdType adType, String sceneId) {
        for (AdCampaign campaign : campaigns) {
            if (campaign.getAdType() == adType && campaign.isFinished())
                return new NativeAd(campaign, sceneId, this);
        }
        return null;
    }

    /**
     * Forwarded with each impression that NativeAd.onClick posts.
     */
    public boolean isTestMode() {
        return testMode;
    }

    private void log(String message) {
        SdkLogger.getInstance().log(logTag, message, SdkLogger.LogLevel.ERROR, SdkLogger.LogScope.ALL);
    }
}
