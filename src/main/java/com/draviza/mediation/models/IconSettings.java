package com.draviza.mediation.models;

import com.draviza.mediation.constants.IconNetwork;
import com.draviza.mediation.constants.IconSize;

/**
 * Icon ad settings of one placement: whether it shows, its network and its size.
 */
public class IconSettings {
    public boolean enabled;
    public IconNetwork network;
    public IconSize iconSize;
}
