// Stand-in for the AppLovin SDK, an ad service that is not rebuilt here:
// it serves the native ads its caller queued on it, and answers no fill when none is queued.
package com.applovin.nativeAds;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class AppLovinNativeAdService {
    public static final int NO_FILL = 204;
    /** The native ads the stand-in serves, in order. */
    public static final Queue<AppLovinNativeAd> queuedAds = new LinkedList<>();

    /** Loads up to count queued ads. */
    public void a(int count, AppLovinNativeAdLoadListener listener) {
        List<AppLovinNativeAd> ads = new ArrayList<>();
        while (ads.size() < count && !queuedAds.isEmpty())
            ads.add(queuedAds.poll());
        if (ads.isEmpty())
            listener.onAdsFailedToLoad(NO_FILL);
        else
            listener.onAdsLoaded(ads);
    }

    /** Precaches an ad's assets: the stand-in's ads need none. */
    public void a(AppLovinNativeAd ad, AppLovinNativeAdPrecacheListener listener) {
        listener.onAdPrecached(ad);
    }
}
