// Stand-in for the AppLovin SDK, an ad service that is not rebuilt here:
// a native ad whose assets its caller gives.
package com.applovin.nativeAds;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class AppLovinNativeAd {

    public interface EventListener {
        void onImpression(AppLovinNativeAd ad);
    }

    private final String title, description, iconUrl, imageUrl, callToAction, clickUrl;
    private final float starRating;

    public AppLovinNativeAd(String title, String description, String iconUrl, String imageUrl, float starRating, String callToAction, String clickUrl) {
        this.title = title;
        this.description = description;
        this.iconUrl = iconUrl;
        this.imageUrl = imageUrl;
        this.starRating = starRating;
        this.callToAction = callToAction;
        this.clickUrl = clickUrl;
    }

    public String getTitle() {
        return title;
    }

    public String s() {
        return description;
    }

    public String q() {
        return iconUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public float n() {
        return starRating;
    }

    public String r() {
        return callToAction;
    }

    /** Registers for the ad's events: it is shown when the app registers, so its impression is reported then. */
    public void a(EventListener listener) {
        listener.onImpression(this);
    }

    public void launchClickTarget(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
