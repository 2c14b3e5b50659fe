package com.draviza.mediation.constants;

/**
 * The ad networks the mediation layer creates.
 */
public enum AdNetworkName {
    CONSOLIADSNATIVE,
    APPLOVINNATIVE,
    CONSOLIADSICONAD,
    ADMOBNATIVE
}
