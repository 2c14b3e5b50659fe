// Stand-in for the AppLovin SDK, an ad service that is not rebuilt here.
package com.applovin.nativeAds;

import java.util.List;

public interface AppLovinNativeAdLoadListener {
    void onAdsLoaded(List<AppLovinNativeAd> ads);

    void onAdsFailedToLoad(int errorCode);
}
