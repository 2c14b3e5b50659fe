/*
 * Shows an AppLovin native ad's main image filling the frame, center-cropped, and records in a
 * shared card state whether the image is rendered. The ad and card state must be set before
 * render, and the UI handler before scrollToStart, because those methods read them.
 */
package com.draviza.mediation.applovin.carouselui.cards;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.applovin.nativeAds.AppLovinNativeAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkUtils;

/**
 * A view showing an AppLovin native ad's media: its main image.
 */
public class InlineCarouselCardMediaView extends FrameLayout {
    private AppLovinNativeAd ad;
    private InlineCarouselCardState cardState;
    private AppLovinSdk sdk;
    private Handler uiHandler;
    private ImageView imageView;

    public InlineCarouselCardMediaView(Context context) {
        super(context);
    }

    public void setAd(AppLovinNativeAd ad) {
        this.ad = ad;
    }

    public void setCardState(InlineCarouselCardState cardState) {
        this.cardState = cardState;
    }

    public void setSdk(AppLovinSdk sdk) {
        this.sdk = sdk;
    }

    public void setUiHandler(Handler uiHandler) {
        this.uiHandler = uiHandler;
    }

    public void render() {
        // Each render adds another image view, so render again only after destroy.
        imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // With no image URL the view stays empty, yet the card still counts as rendered.
        // AppLovinSdkUtils.a receives the view, the URI and the screen width in pixels.
        if (ad.getImageUrl() != null)
            AppLovinSdkUtils.a(imageView, Uri.parse(ad.getImageUrl()), getResources().getDisplayMetrics().widthPixels);
        cardState.rendered = true;
    }

    public void scrollToStart() {
        // The scroll is posted to uiHandler and runs later on that handler's thread.
        uiHandler.post(() -> scrollTo(0, 0));
    }

    public void destroy() {
        removeAllViews();
        imageView = null;
        cardState.rendered = false;
    }
}
