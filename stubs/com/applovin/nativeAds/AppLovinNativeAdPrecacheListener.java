// Stand-in for the AppLovin SDK, an ad service that is not rebuilt here.
package com.applovin.nativeAds;

public interface AppLovinNativeAdPrecacheListener {
    void onAdPrecached(AppLovinNativeAd ad);

    void onAdPrecacheFailed(AppLovinNativeAd ad, int errorCode);
}
