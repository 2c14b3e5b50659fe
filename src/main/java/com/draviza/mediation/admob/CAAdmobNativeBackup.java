/*
 * Loads an AdMob unified native ad when asked and shows it in a host FrameLayout. initialize
 * checks the "appID" entry of the adIDs map inherited from AdNetwork and starts the shared CAAdmob
 * once. configureAdmobNativeAd stores the target container. showAd marks the request Requested and
 * calls loadAd, which builds an AdLoader for the "adUnitID" entry. On success the new ad replaces
 * the one held before and is bound into an inflated ad_unified layout by populateAdView; the state
 * becomes Completed, DraviZa is told, and the view is attached only if a container was configured;
 * on failure the state becomes Failed and DraviZa is told.
 */
package com.draviza.mediation.admob;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.draviza.mediation.AdNetwork;
import com.draviza.mediation.CALogManager;
import com.draviza.mediation.DraviZa;
import com.draviza.mediation.R;
import com.draviza.mediation.constants.AdFormat;
import com.draviza.mediation.constants.AdNetworkName;
import com.draviza.mediation.constants.PlaceholderName;
import com.draviza.mediation.constants.RequestState;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.List;

public class CAAdmobNativeBackup extends AdNetwork {

    private Activity activity;
    /**
     * The ad currently held. Each successful load replaces it and destroys the old one, and
     * onDestroyForNativeAd destroys it and clears it.
     */
    UnifiedNativeAd nativeAd;
    /**
     * Set only by configureAdmobNativeAd. While false, a loaded ad is still stored and reported as
     * loaded, but its view is never put on screen.
     */
    boolean configured=false;
    FrameLayout container;

    /**
     * The placeholder argument is ignored. Call this before showAd so the load callback can attach
     * the view. container must not be null here, because the callback uses it without checking
     * once configured is true.
     */
    @Override
    public void configureAdmobNativeAd(int placeholder, FrameLayout container) {
        this.configured = true;
        this.container=container;
    }

    @Override
    public Object getNativeAdObject() {
        // While a request is Requested or Failed this returns null, even if an older ad is still
        // held in nativeAd.
        if (isAdLoaded==RequestState.Completed)
            return nativeAd;
        return null;
    }

    /**
     * appId and appKey are not used; the ID comes from adIDs. An empty value, or one that trims to
     * "-1", counts as unset and clears isInitialized. The method returns true in both branches.
     */
    @Override
    public boolean initialize(String appId, String appKey, boolean testMode, Activity activity) {
        this.activity = activity;
        if (TextUtils.isEmpty(adIDs.get("appID"))|| adIDs.get("appID").trim().equals("-1")) {
            CALogManager.Instance().Log(CALogManager.LogType.INFO,CAAdmobNativeBackup.class.getSimpleName(),"initialize","Failed to call initialize",adIDs.get("appID"));
            isInitialized = false;
        } else {
            CALogManager.Instance().Log(CALogManager.LogType.INFO,CAAdmobNativeBackup.class.getSimpleName(),"initialize","called ",adIDs.get("appID"));
            // Repeated calls initialize CAAdmob only once, for as long as isInitialized stays
            // true.
            if (!isInitialized) {
                CAAdmob.getInstance().initialize(activity, adIDs.get("appID"), testMode);
                isInitialized = true;
            }
        }
        return true;
    }


    @Override
    public void onDestroyForNativeAd() {
        if (container!=null)
            container.setVisibility(View.GONE);
        if (nativeAd!=null)
            nativeAd.destroy();
        nativeAd = null;
    }

    @Override
    public boolean showAd(Activity activity) {
        // The state is set before loading, so getNativeAdObject returns null until a callback sets
        // Completed or Failed. If adUnitID is unset, no request is made and the state stays
        // Requested.
        isAdLoaded = RequestState.Requested;
        loadAd(activity);
        return true;
    }

    /**
     * Does nothing; loading starts only through showAd.
     */
    @Override
    public void requestAd(PlaceholderName placeholderName) {
    }

    private void loadAd(Activity activity) {
        // Uses the same rule as initialize: an empty adUnitID, or one that trims to "-1", means no
        // AdLoader is built.
        if (TextUtils.isEmpty(adIDs.get("adUnitID")) || adIDs.get("adUnitID").trim().equals("-1")) {
            CALogManager.Instance().Log(CALogManager.LogType.INFO,CAAdmobNativeBackup.class.getSimpleName(),"refreshAd","Failed to call refreshAd",adIDs.get("appID"));
        } else {
            AdLoader.Builder builder = new AdLoader.Builder(activity, adIDs.get("adUnitID"));
            // OnUnifiedNativeAdLoadedListener implementation.
            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                    // Release the previously loaded native ad before replacing it.
                    if (nativeAd != null) {
                        nativeAd.destroy();
                    }

                    nativeAd = unifiedNativeAd;
                    // Inflated with a null parent so the view can be added to container later.
                    UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
                    populateAdView(unifiedNativeAd, adView);
                    // The state is set before DraviZa is told, so a listener that calls
                    // getNativeAdObject gets the new ad.
                    isAdLoaded = RequestState.Completed;
                    DraviZa.Instance().onAdLoadSuccess(AdNetworkName.ADMOBNATIVE, AdFormat.NATIVE, adManagerListIndex);
                    // When not configured, adView is dropped, but nativeAd and the Completed state
                    // are kept.
                    if (configured) {
                        container.removeAllViews();
                        container.addView(adView);
                        container.setVisibility(View.VISIBLE);
                    }
                }
            });

            // Video ads start muted.
            VideoOptions videoOptions = new VideoOptions.Builder()
                    .setStartMuted(true)
                    .build();

            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build();

            builder.withNativeAdOptions(adOptions);

            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // errorCode is not used; any failure only sets Failed and reports it.
                    isAdLoaded = RequestState.Failed;
                    DraviZa.Instance().onAdLoadFailed(AdNetworkName.ADMOBNATIVE, AdFormat.NATIVE, adManagerListIndex);
                }
            }).build();
            // The request object comes from the shared CAAdmob.
            adLoader.loadAd(CAAdmob.getInstance().getAdRequest());
        }
    }

    /**
     * Populates a {@link UnifiedNativeAdView} object with data from a given
     * {@link UnifiedNativeAd}.
     *
     * @param nativeAd the object containing the ad's assets
     * @param adView           the view to be populated
     */
    final void populateAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Get the video controller for the ad.
        VideoController vc = nativeAd.getVideoController();

        // Register callbacks for video lifecycle events.
        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override
            public void onVideoEnd() {
                super.onVideoEnd();
            }
        });

        // The layout must contain both views; one of them is hidden depending on whether the ad
        // has video content.
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);

        // Show the media view for video ads, otherwise the first image.
        if (vc.hasVideoContent()) {
            // For video content the MediaView is registered and the static image view is hidden.
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);

            List<NativeAd.Image> images = nativeAd.getImages();
            // Only the first image is used. If the list is null or empty, the image view stays
            // visible with no drawable.
            if (images != null && images.size() > 0){
                mainImageView.setImageDrawable(images.get(0).getDrawable());
            }
        }

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        // Each asset view is registered with adView so that setNativeAd at the end ties them to
        // the ad. The casts below assume the layout types: TextView for headline, body, price,
        // store and advertiser, Button for call to action, ImageView for icon, RatingBar for
        // stars. Headline, body and call to action are set with no null check.
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        // Optional assets are hidden when the ad does not provide them.
        if (nativeAd.getIcon() == null) {
            // A missing icon uses GONE, which frees its space. The price, store, rating and
            // advertiser checks below use INVISIBLE, which keeps their layout space.
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.getStarRating().floatValue());
            // The rating is a Double converted to float for the RatingBar, for example 4.5 becomes
            // 4.5f.
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Bind the native ad to the populated view.
        adView.setNativeAd(nativeAd);
    }
}
