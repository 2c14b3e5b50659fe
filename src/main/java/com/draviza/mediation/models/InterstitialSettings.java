package com.draviza.mediation.models;

import com.draviza.mediation.constants.InterstitialNetwork;

/**
 * Interstitial settings of one placement: a first-skip flag, the networks to try and a failover
 * network.
 */
public class InterstitialSettings {
    public boolean firstSkip;
    public InterstitialNetwork failOverNetwork;
    public InterstitialNetwork[] networks;
}
