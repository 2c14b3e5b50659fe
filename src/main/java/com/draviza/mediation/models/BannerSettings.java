package com.draviza.mediation.models;

import com.draviza.mediation.constants.BannerNetwork;
import com.draviza.mediation.constants.BannerPosition;
import com.draviza.mediation.constants.BannerSize;

/**
 * Banner settings of one placement: whether banners show, the networks to try, a failover network,
 * and the banner's size and position.
 */
public class BannerSettings {
    public boolean enabled;
    public BannerNetwork failOverNetwork;
    public BannerNetwork[] networks;
    public BannerSize size;
    public BannerPosition position;
}
