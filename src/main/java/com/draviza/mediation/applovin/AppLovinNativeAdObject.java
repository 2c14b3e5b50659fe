package com.draviza.mediation.applovin;

import com.applovin.nativeAds.AppLovinNativeAd;
import com.applovin.sdk.AppLovinSdk;

/**
 * A loaded AppLovin native ad with the SDK that serves it, as handed to the app.
 */
public class AppLovinNativeAdObject {
    public AppLovinNativeAd nativeAd;
    public AppLovinSdk sdk;
}
