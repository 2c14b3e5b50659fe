/*
 * Defines the base that every mediated ad network extends. Each network keeps its ids in adIDs,
 * and its load state, placement and list position in public fields that the network code and its
 * listeners update. Only initialize and showAd are required. The other hooks do nothing or return
 * null unless a subclass overrides them.
 */
package com.draviza.mediation;

import android.app.Activity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draviza.mediation.constants.IconSize;
import com.draviza.mediation.constants.PlaceholderName;
import com.draviza.mediation.constants.RequestState;

import java.util.HashMap;

/**
 * One ad network of the mediation layer. The ids it needs are in adIDs ("appID", "adUnitID").
 */
public abstract class AdNetwork {
    public HashMap<String, String> adIDs = new HashMap<>();
    public boolean isInitialized = false;
    /**
     * Starts at Idle, and the load listeners set it to Completed or Failed.
     */
    public RequestState isAdLoaded = RequestState.Idle;
    /**
     * AdShowTracker reads this and writes -1 when it is null; icon ads use it as the placement
     * they ask the SDK for.
     */
    public PlaceholderName shownForPlaceholder = PlaceholderName.Default;
    public int shownForSceneIndex;
    /**
     * Passed back to DraviZa in the load success and failure callbacks.
     */
    public int adManagerListIndex;

    public abstract boolean initialize(String appId, String appKey, boolean testMode, Activity activity);

    public abstract boolean showAd(Activity activity);

    public void requestAd(PlaceholderName placeholderName) {
    }

    public Object getNativeAdObject() {
        return null;
    }

    public void onDestroyForNativeAd() {
    }

    public Object getIconAdView(Activity activity, IconSize iconSize) {
        return null;
    }

    public void configureAdmobNativeAd(int placeholder, FrameLayout container) {
    }

    public void configureApplovinNativeAd(int adIndex, LinearLayout adContainer, ImageView iconView, ImageView starRatingView,
                                          TextView titleView, TextView bodyTextView, Button callToActionButton, FrameLayout mediaContainer) {
    }

    public void configureDraviZaNativeAd(int placementId, LinearLayout layout, Object draviZaAdChoice, TextView titleTextView,
                                         TextView subTitleTextView, TextView descrptionTextView, ImageView iconView, Object actionButton) {
    }
}
