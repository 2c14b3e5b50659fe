package com.draviza.mediation.constants;

/**
 * The native networks, each with the id of its AdNetworkKey for that format.
 */
public enum AdNetworkNameNative {
    DRAVIZA(1),
    ADMOB(8),
    APPLOVIN(16),
    FACEBOOK(26),
    MINTEGRAL(49),
    ATMOSPLAY(54),
    MOPUB(57),
    INMOBI(58),
    MYTARGET(59);

    private final int value;

    AdNetworkNameNative(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns the constant with the given id, or null for an unknown id.
     */
    public static AdNetworkNameNative fromInteger(int value) {
        for (AdNetworkNameNative item : values()) {
            if (item.value == value)
                return item;
        }
        return null;
    }
}
