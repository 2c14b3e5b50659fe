package com.draviza.mediation.models;

import com.draviza.mediation.constants.InteractiveNetwork;

/**
 * Interactive ad settings of one placement: a first-skip flag, the networks to try and a failover
 * network.
 */
public class InteractiveSettings {
    public boolean firstSkip;
    public InteractiveNetwork failOverNetwork;
    public InteractiveNetwork[] networks;
}
