package com.draviza.mediation.models;

import com.draviza.mediation.constants.AdNetworkNameNative;

/**
 * Native ad settings of one placement: whether it shows, the networks to try, a failover network,
 * and the ad's width and height.
 */
public class NativeSettings {
    public boolean enabled;
    public AdNetworkNameNative failOverNetwork;
    public AdNetworkNameNative[] networks;
    public int width;
    public int height;
}
