/*
 * Lets a view click open whichever AppLovin native ad the owner holds, read at the moment of the
 * click.
 */
package com.draviza.mediation.applovin;

import android.view.View;

class AdClickListener implements View.OnClickListener {

    final CAApplovinNativeAdBackup owner;

    AdClickListener(CAApplovinNativeAdBackup owner) {
        this.owner = owner;
    }

    // Opens the ad's click target
    @Override
    public void onClick(View v) {
        // A click before nativeAd is set does nothing.
        if (owner.nativeAd != null)
            owner.nativeAd.launchClickTarget(v.getContext());
    }
}
