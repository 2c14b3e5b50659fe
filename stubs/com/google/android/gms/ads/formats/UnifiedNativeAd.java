// Stand-in for Google Mobile Ads (AdMob), an ad service that is not rebuilt here:
// a native ad whose assets its caller sets.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

import java.util.List;

/**
 * Callers set the assets through the public fields, and the getters return them exactly as set.
 * destroy only sets a flag, whereas in Google Mobile Ads the SDK fills the ad itself.
 */
public class UnifiedNativeAd extends NativeAd {

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }

    public String headline;
    public String body;
    public String callToAction;
    public String advertiser;
    public String price;
    public String store;
    public Double starRating;
    public Image icon;
    public List<Image> images;
    public final VideoController videoController = new VideoController();
    public boolean destroyed;

    public void destroy() {
        destroyed = true;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getHeadline() {
        return headline;
    }

    public Image getIcon() {
        return icon;
    }

    public List<Image> getImages() {
        return images;
    }

    public String getPrice() {
        return price;
    }

    public Double getStarRating() {
        return starRating;
    }

    public String getStore() {
        return store;
    }

    public VideoController getVideoController() {
        return videoController;
    }
}
