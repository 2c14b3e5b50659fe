/*
 * Forwards each AppLovin native impression to DraviZa.onAdShowSuccess as a native show for
 * APPLOVINNATIVE, whichever ad it is.
 */
package com.draviza.mediation.applovin;

import com.applovin.nativeAds.AppLovinNativeAd;
import com.draviza.mediation.DraviZa;
import com.draviza.mediation.constants.AdFormat;
import com.draviza.mediation.constants.AdNetworkName;

class NativeAdEventListener implements AppLovinNativeAd.EventListener {

    final CAApplovinNativeAdBackup owner;

    NativeAdEventListener(CAApplovinNativeAdBackup owner) {
        this.owner = owner;
    }

    // Reports the impression
    @Override
    public void onImpression(AppLovinNativeAd ad) {
        DraviZa.Instance().onAdShowSuccess(AdNetworkName.APPLOVINNATIVE, AdFormat.NATIVE);
    }
}
