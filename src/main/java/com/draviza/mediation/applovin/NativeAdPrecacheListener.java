/*
 * Handles the end of precaching an AppLovin native ad for its owner. It records the outcome in the
 * owner's isAdLoaded and reports it to DraviZa with the owner's list index. It renders the ad only
 * on success.
 */
package com.draviza.mediation.applovin;

import android.app.Activity;

import com.applovin.nativeAds.AppLovinNativeAd;
import com.applovin.nativeAds.AppLovinNativeAdPrecacheListener;
import com.draviza.mediation.DraviZa;
import com.draviza.mediation.constants.AdFormat;
import com.draviza.mediation.constants.AdNetworkName;
import com.draviza.mediation.constants.RequestState;

class NativeAdPrecacheListener implements AppLovinNativeAdPrecacheListener {

    final CAApplovinNativeAdBackup owner;
    final Activity activity;

    NativeAdPrecacheListener(CAApplovinNativeAdBackup owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    // Marks the ad loaded and renders it on the UI thread
    @Override
    public void onAdPrecached(AppLovinNativeAd ad) {
        // The state is set before DraviZa hears of the load, so anything that reads it then
        // already sees Completed.
        owner.isAdLoaded = RequestState.Completed;
        DraviZa.Instance().onAdLoadSuccess(AdNetworkName.APPLOVINNATIVE, AdFormat.NATIVE, owner.adManagerListIndex);
        // Rendering touches views, so it is posted to the activity's UI thread rather than run on
        // the callback's thread.
        activity.runOnUiThread(() -> owner.renderAd(activity));
    }

    @Override
    public void onAdPrecacheFailed(AppLovinNativeAd ad, int errorCode) {
        // On failure the ad is not rendered.
        owner.isAdLoaded = RequestState.Failed;
        DraviZa.Instance().onAdLoadFailed(AdNetworkName.APPLOVINNATIVE, AdFormat.NATIVE, owner.adManagerListIndex);
    }
}
