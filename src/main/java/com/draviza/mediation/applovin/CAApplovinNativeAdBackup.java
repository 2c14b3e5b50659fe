/*
 * Shows an AppLovin native ad inside caller-supplied views. `initialize` starts the shared
 * AppLovin SDK when an `appID` is configured, and `showAd` asks the native ad service for one ad
 * through a load listener. `configureApplovinNativeAd` stores the views and binds click handling.
 * `renderAd` fills those views only once both an ad and the views are present. The ad, the
 * `configured` flag and the view fields are shared state: `onDestroyForNativeAd` clears it, and
 * the object must be configured again before another render shows anything.
 */
package com.draviza.mediation.applovin;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.applovin.nativeAds.AppLovinNativeAd;
import com.applovin.sdk.AppLovinSdkUtils;
import com.draviza.mediation.AdNetwork;
import com.draviza.mediation.CALogManager;
import com.draviza.mediation.DraviZa;
import com.draviza.mediation.applovin.carouselui.cards.InlineCarouselCardMediaView;
import com.draviza.mediation.applovin.carouselui.cards.InlineCarouselCardState;
import com.draviza.mediation.constants.AdFormat;
import com.draviza.mediation.constants.AdNetworkName;
import com.draviza.mediation.constants.RequestState;

public class CAApplovinNativeAdBackup extends AdNetwork {

    //region class property
    AppLovinNativeAd nativeAd;
    Activity activity;
    //endregion

   // Native Ad Views
   private LinearLayout adContainer;
    private ImageView iconView, starRatingView;
    private TextView titleView, bodyView;
    private Button ctaButton;
    private FrameLayout mediaContainer;
    private InlineCarouselCardMediaView carouselView;

    private Boolean configured = false;
    /**
     * Icon size in dp, converted to pixels when the icon image is set.
     */
    private final int iconSize = 50;

    //region Public Ad Network interface
    @Override
    public boolean initialize(String appId, String appKey, boolean testMode, Activity activity) {
        // An empty `appID` or "-1" counts as unset. The method returns true either way, and only
        // `isInitialized` records whether the SDK was started.
        if(!TextUtils.isEmpty(adIDs.get("appID")) && !adIDs.get("appID").trim().equals("-1")){
            CALogManager.Instance().Log(CALogManager.LogType.INFO,CAApplovinNativeAdBackup.class.getSimpleName(), "initialize", "called ", adIDs.get("appID"));
            CAAppLovin.getInstance().initialize(activity, adIDs.get("appID"), testMode);

            this.isInitialized=true;
        } else {
            CALogManager.Instance().Log(CALogManager.LogType.INFO,CAApplovinNativeAdBackup.class.getSimpleName(), "initialize", "Failed to call initialize", adIDs.get("appID"));
            this.isInitialized=false;
        }
        return true;
    }


    @Override
    public boolean showAd(Activity activity) {
        // Kept so later rendering has an activity; the request asks the service for a single ad.
        this.activity = activity;
        requestAds(1, activity);
        return true;
    }

    @Override
    public void configureApplovinNativeAd(
            int adIndex,
            LinearLayout adContainer,
            ImageView iconView,
            ImageView starRatingView,
            TextView titleView,
            TextView bodyTextView,
            Button callToActionButton,
            FrameLayout mediaContainer) {

        // `renderAd` writes straight into these views, so they must be supplied before a render
        // can show anything.
        this.adContainer = adContainer;
        this.iconView = iconView;
        this.starRatingView = starRatingView;
        this.titleView = titleView;
        this.bodyView = bodyTextView;
        this.ctaButton = callToActionButton;
        this.mediaContainer = mediaContainer;

        // Together with a non-null ad, this flag is the gate `renderAd` checks.
        this.configured=true;

        // Both the icon and the call-to-action button get the same click listener bound to this
        // object.
        bindClickListener(this.iconView);
        bindClickListener(this.ctaButton);

        CALogManager.Instance().Log(CALogManager.LogType.INFO,CAApplovinNativeAdBackup.class.getSimpleName(), "configureNativeAd", "AppLovin Native Ad Configured ", "True");


    }

    @Override
    public Object getNativeAdObject() {
        // Returns an ad object only after loading has reached `Completed`; in every other state
        // the caller gets null.
        if (isAdLoaded == RequestState.Completed) {
            AppLovinNativeAdObject nativeAdObject = new AppLovinNativeAdObject();
            nativeAdObject.nativeAd = this.nativeAd;
            nativeAdObject.sdk = CAAppLovin.getInstance().getSdk();
            return nativeAdObject;
        }
        return null;
    }

    @Override
    public void onDestroyForNativeAd() {
        // Cleared first so any later `renderAd` does nothing until views are configured again.
        this.configured=false;
        if(carouselView!=null){
            carouselView.destroy();
            carouselView=null;
        }
        // The ad reference is dropped only when a container existed; the close event below is
        // reported in every case.
        if (adContainer!=null) {
            adContainer.setVisibility(View.GONE);
            adContainer=null;
            nativeAd = null;
        }

        DraviZa.Instance().onAdClosed(AdNetworkName.APPLOVINNATIVE, AdFormat.NATIVE);
    }
    //endregion

    //region private methods
    final void renderAd(final Activity activity) {

        // Without both an ad and configured views this method does nothing at all.
        if (nativeAd!=null && this.configured) {

            adContainer.setVisibility(View.VISIBLE);

            // Set text assets
            titleView.setText(nativeAd.getTitle());
            bodyView.setText(nativeAd.s());

            // Set icon image
            AppLovinSdkUtils.a(iconView, Uri.parse(nativeAd.q()), AppLovinSdkUtils.dpToPx(activity.getApplicationContext(), iconSize));
            // Set star rating drawable

            Drawable starDrawable = getStarDrawable(nativeAd.n(),activity);
            // The drawable is chosen by the ad's rating; see `getStarDrawable` for how the rating
            // maps to a resource name.
            starRatingView.setImageDrawable(starDrawable);

            ctaButton.setText(nativeAd.r());

            // Create an instance of our InlineCarouselCardMediaView
            carouselView = new InlineCarouselCardMediaView(activity);

            // Set the ad you want to render in the view
            carouselView.setAd(nativeAd);

            // Set the UI state
            InlineCarouselCardState cardState = new InlineCarouselCardState();
            // Starts the carousel from a fresh default card state.
            carouselView.setCardState(cardState);

            // Set SDK instance
            carouselView.setSdk(CAAppLovin.getInstance().getSdk());

            // Create a main UI handler
            Handler handler = new Handler(Looper.getMainLooper());

            // Set UI handler
            carouselView.setUiHandler(handler);

            // Render view
            carouselView.render();

            // Called after `render` so the carousel opens at its first card.
            carouselView.scrollToStart();

            // Set MediaView as the only subview of the mediaContainer
            mediaContainer.removeAllViews();
            // Emptying the container first ensures it holds only this carousel, not views from an
            // earlier render.
            mediaContainer.addView(carouselView);

            // The ad event listener is attached only after the views are filled.
            setAdListener(nativeAd);

        }
    }

    private void requestAds(int numAdsToLoad, Activity activity) {
        // The load listener receives this object and the activity, so the loaded ad comes back
        // into this instance.
        CAAppLovin.getInstance().getSdk().getNativeAdService().a(numAdsToLoad, new NativeAdsLoadListener(this, activity));
    }

    void loadAd(Activity activity) {
        // Precaches the ad already held in `nativeAd`, so that field must be set before this is
        // called.
        CAAppLovin.getInstance().getSdk().getNativeAdService().a(nativeAd, new NativeAdPrecacheListener(this, activity));
    }

    private Drawable getStarDrawable(float rating,Activity activity)
    {
        // The rating selects a drawable by name; for example 4.5 gives "applovin_star_sprite_4_5"
        // and 4.0 gives "applovin_star_sprite_4_0". A matching drawable must exist in the app's
        // resources.
        String starFileName = "applovin_star_sprite_" + Float.toString( rating ).replace( ".", "_" );
        int drawableResourceId = activity.getApplicationContext().getResources().getIdentifier( starFileName, "drawable", activity.getApplicationContext().getPackageName() );

        return activity.getApplicationContext().getResources().getDrawable( drawableResourceId );
    }

    private void setAdListener(AppLovinNativeAd ad) {
        ad.a(new NativeAdEventListener(this));
    }

    private void bindClickListener(View view) {
        view.setOnClickListener(new AdClickListener(this));
    }
    //endregion
}
