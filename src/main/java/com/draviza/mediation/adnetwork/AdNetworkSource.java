/*
 * Declares what a per-kind source of ad networks must provide, plus a factory that maps each
 * AdNetworkName to its network class.
 */
package com.draviza.mediation.adnetwork;

import android.app.Activity;

import com.draviza.mediation.AdNetwork;
import com.draviza.mediation.admob.CAAdmobNativeBackup;
import com.draviza.mediation.applovin.CAApplovinNativeAdBackup;
import com.draviza.mediation.constants.AdNetworkName;
import com.draviza.mediation.draviza.CAIconAdNetwork;
import com.draviza.mediation.draviza.CANativeBackup;
import com.draviza.mediation.models.AdRequest;

/**
 * A source of ad networks for a kind of ad.
 */
public abstract class AdNetworkSource {

    public abstract AdNetwork getNetwork();

    public abstract Object getAdView(int sceneIndex, Activity activity, AdRequest adRequest);

    public abstract void init(String appId, String appKey, boolean testMode, Activity activity);

    /**
     * Returns a new instance on every call. All four names have a case, and a null name throws
     * NullPointerException at the switch.
     */
    public static AdNetwork createAdNetwork(AdNetworkName name) {
        switch (name) {
            case CONSOLIADSNATIVE:
                return new CANativeBackup();
            case APPLOVINNATIVE:
                return new CAApplovinNativeAdBackup();
            case CONSOLIADSICONAD:
                return new CAIconAdNetwork();
            case ADMOBNATIVE:
                return new CAAdmobNativeBackup();
        }
        return null;
    }
}
