// Stand-in for Google Mobile Ads (AdMob), an ad service that is not rebuilt here:
// it serves the native ads its caller queued on it, and answers no fill when none is queued.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.LinkedList;
import java.util.Queue;

public class AdLoader {
    /** The native ads the stand-in serves, in order. */
    public static final Queue<UnifiedNativeAd> queuedAds = new LinkedList<>();

    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequest request) {
        UnifiedNativeAd ad = queuedAds.poll();
        if (ad != null && builder.loadedListener != null)
            builder.loadedListener.onUnifiedNativeAdLoaded(ad);
        else if (ad == null && builder.adListener != null)
            builder.adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
    }

    public static class Builder {
        final String adUnitId;
        UnifiedNativeAd.OnUnifiedNativeAdLoadedListener loadedListener;
        AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            this.loadedListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
