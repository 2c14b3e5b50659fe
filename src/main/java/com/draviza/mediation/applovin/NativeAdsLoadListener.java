/*
 * Receives the AppLovin native ad load result for its owner. On success it stores one ad and calls
 * the owner's loadAd. On failure it marks the owner Failed and reports that to DraviZa.
 */
package com.draviza.mediation.applovin;

import android.app.Activity;

import com.applovin.nativeAds.AppLovinNativeAd;
import com.applovin.nativeAds.AppLovinNativeAdLoadListener;
import com.draviza.mediation.DraviZa;
import com.draviza.mediation.constants.AdFormat;
import com.draviza.mediation.constants.AdNetworkName;
import com.draviza.mediation.constants.RequestState;

import java.util.List;

class NativeAdsLoadListener implements AppLovinNativeAdLoadListener {

    final CAApplovinNativeAdBackup owner;
    final Activity activity;

    NativeAdsLoadListener(CAApplovinNativeAdBackup owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    // Takes the first ad and precaches it
    @Override
    public void onAdsLoaded(List<AppLovinNativeAd> ads) {
        // Only the first ad is kept, and an empty list throws IndexOutOfBoundsException here.
        owner.nativeAd = ads.get(0);
        owner.loadAd(activity);
    }

    @Override
    public void onAdsFailedToLoad(int errorCode) {
        // nativeAd keeps whatever it held before.
        owner.isAdLoaded = RequestState.Failed;
        DraviZa.Instance().onAdLoadFailed(AdNetworkName.APPLOVINNATIVE, AdFormat.NATIVE, owner.adManagerListIndex);
    }
}
