/*
 * Shows the DraviZa SDK's icon campaign for the network's placement as a sized image view, and the
 * campaign handles the view's click. It reports load failure or show success to DraviZa.
 */
package com.draviza.mediation.draviza;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.draviza.mediation.AdNetwork;
import com.draviza.mediation.DraviZa;
import com.draviza.mediation.constants.AdFormat;
import com.draviza.mediation.constants.AdNetworkName;
import com.draviza.mediation.constants.IconSize;
import com.draviza.mediation.constants.RequestState;
import com.draviza.sdk.nativeads.NativeAd;

/**
 * The DraviZa icon ad network: shows the SDK's icon campaign, whose click opens the campaign.
 */
public class CAIconAdNetwork extends AdNetwork {

    @Override
    public boolean initialize(String appId, String appKey, boolean testMode, Activity activity) {
        // appKey is not passed on, and initialization always reports success.
        CAManager.getInstance().initialize(activity, appId, testMode);
        isInitialized = true;
        return true;
    }

    @Override
    public boolean showAd(Activity activity) {
        // Returns true only when an icon campaign was available; the built view is not kept.
        return getIconAdView(activity, IconSize.Medium) != null;
    }

    @Override
    public Object getIconAdView(Activity activity, IconSize iconSize) {
        // The placement is sent as its number in text, so MainMenu asks for "1" and Default for
        // "0".
        NativeAd icon = CAManager.getInstance().getSdk().showIcon(shownForPlaceholder.getValue() + "");
        if (icon == null) {
            isAdLoaded = RequestState.Failed;
            DraviZa.Instance().onAdLoadFailed(AdNetworkName.CONSOLIADSICONAD, AdFormat.NATIVE, adManagerListIndex);
            return null;
        }
        isAdLoaded = RequestState.Completed;
        // Uses 48 dp per size step. Medium at density 2 gives 2 * 48 * 2 = 192 px, and Small at
        // density 1 gives 48 px. The cast drops any fraction.
        int side = (int) (activity.getResources().getDisplayMetrics().density * 48 * (iconSize.getValue() + 1));
        ImageView view = new ImageView(activity);
        view.setLayoutParams(new ViewGroup.LayoutParams(side, side));
        icon.loadAdImage(view);
        view.setOnClickListener(icon);
        // Success is reported once the view is built, before it is placed on screen.
        DraviZa.Instance().onAdShowSuccess(AdNetworkName.CONSOLIADSICONAD, AdFormat.NATIVE);
        return view;
    }
}
