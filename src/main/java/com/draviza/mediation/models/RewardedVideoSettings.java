package com.draviza.mediation.models;

import com.draviza.mediation.constants.RewardedNetwork;

/**
 * Rewarded video settings of one placement: a first-skip flag, the networks to try and a failover
 * network.
 */
public class RewardedVideoSettings {
    public boolean firstSkip;
    public RewardedNetwork failOverNetwork;
    public RewardedNetwork[] networks;
}
