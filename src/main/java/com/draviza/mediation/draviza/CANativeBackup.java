/*
 * Adapts a DraviZa SDK native ad to the mediation layer's AdNetwork contract. initialize starts
 * the shared CAManager once and requestAd does nothing. showAd fetches a native ad for the current
 * placeholder and reports load success or failure to DraviZa. The host must call
 * configureDraviZaNativeAd with its views before showAd for the ad to be drawn; otherwise the ad
 * is still loaded and reported, but renderAd is skipped. onDestroyForNativeAd hides the ad and the
 * layout and reports the close, and getNativeAdObject returns the ad only after a completed load.
 */
package com.draviza.mediation.draviza;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.draviza.mediation.AdNetwork;
import com.draviza.mediation.CALogManager;
import com.draviza.mediation.DraviZa;
import com.draviza.mediation.constants.AdFormat;
import com.draviza.mediation.constants.AdNetworkName;
import com.draviza.mediation.constants.PlaceholderName;
import com.draviza.mediation.constants.RequestState;
import com.draviza.sdk.nativeads.ActionButton;
import com.draviza.sdk.nativeads.AdChoices;
import com.draviza.sdk.nativeads.NativeAd;

/**
 * Backup native ad network served through the DraviZa SDK.
 */
public class CANativeBackup extends AdNetwork {


    private Activity activity;
    /**
     * Set only by configureDraviZaNativeAd; showAd renders only while it is true, because renderAd
     * dereferences every view field.
     */
    private boolean configured = false;
    public LinearLayout nativeLayout;
    public TextView titleView;
    public TextView subtitleView;
    public TextView descriptionView;
    public ImageView iconView;
    public ActionButton actionButton;
    public AdChoices adChoices;
    private NativeAd nativeAd;

    @Override
    public boolean initialize(String appId, String appKey, boolean testMode, Activity activity) {
        this.activity=activity;
        CALogManager.Instance().Log(CALogManager.LogType.INFO, CANativeBackup.class.getSimpleName(), "initialize", "called ", adIDs.get("appID"));
        // The base-class isInitialized flag keeps CAManager from being initialized twice; later
        // calls only log and still return true. The app ID handed to CAManager is read from adIDs
        // under appID.
        if (!isInitialized) {
            CAManager.getInstance().initialize(activity, adIDs.get("appID"), testMode);
            isInitialized = true;
        }
        return true;
    }

    @Override
    public void requestAd(final PlaceholderName placementName) {
        //No Needed Here
    }

    @Override
    public boolean showAd(final Activity activity) {
        // The state moves from Requested to Completed or Failed within this one synchronous call,
        // and getNativeAdObject hands out the ad only for Completed.
        isAdLoaded = RequestState.Requested;
        // The placeholder value is turned into a string with +"" to serve as the placement key.
        nativeAd = CAManager.getInstance().getSdk().showNative(shownForPlaceholder.getValue()+"");
        if(nativeAd!=null){
            isAdLoaded = RequestState.Completed;
            DraviZa.Instance().onAdLoadSuccess(AdNetworkName.CONSOLIADSNATIVE,AdFormat.NATIVE,adManagerListIndex);
            if(configured)
            renderAd();
            return true;
        }else {
            isAdLoaded = RequestState.Failed;
            DraviZa.Instance().onAdLoadFailed(AdNetworkName.CONSOLIADSNATIVE,AdFormat.NATIVE,adManagerListIndex);
            return false;
        }
    }

    /**
     * Needs every view field set and nativeAd non-null; showAd calls it only after both hold. Show
     * success is reported after the text, ad choices, click target and icon image are bound.
     */
    private void renderAd(){
        nativeLayout.setVisibility(View.VISIBLE);
        titleView.setText(nativeAd.getAdTitle());
        subtitleView.setText(nativeAd.getAdSubTitle());
        descriptionView.setText(nativeAd.getAdDescription());
        nativeAd.setAdChoices(adChoices);
        nativeAd.registerClickToAction(actionButton);
        nativeAd.loadAdImage(iconView);
        DraviZa.Instance().onAdShowSuccess(AdNetworkName.CONSOLIADSNATIVE, AdFormat.NATIVE);

    }

    @Override
    public void onDestroyForNativeAd(){
        // The null checks let this run before any ad was shown or any layout was configured; the
        // close event is reported in either case.
        if(nativeAd!=null)
        nativeAd.hideNativeAd();
        if(nativeLayout!=null)
        nativeLayout.setVisibility(View.GONE);
        DraviZa.Instance().onAdClosed(AdNetworkName.CONSOLIADSNATIVE, AdFormat.NATIVE);

    }

    @Override
    public void configureDraviZaNativeAd(int placementId,LinearLayout layout, Object draviZaAdChoice, TextView titleTextView,
                                            TextView subTitleTextView, TextView descrptionTextView,
                                            ImageView iconView, Object actionButton){
        this.nativeLayout = layout;
        // The ad choice and action button arrive as Object and are cast here, so passing anything
        // other than AdChoices and ActionButton throws ClassCastException. placementId is not
        // stored.
        this.adChoices = (AdChoices)draviZaAdChoice;
        this.titleView = titleTextView;
        this.subtitleView = subTitleTextView;
        this.descriptionView = descrptionTextView;
        this.iconView = iconView;
        this.actionButton = (ActionButton) actionButton;
        configured = true;
    }

    @Override
    public Object getNativeAdObject(){
        if(isAdLoaded ==  RequestState.Completed){
            return  nativeAd;
        }else
            return null;
    }
}
