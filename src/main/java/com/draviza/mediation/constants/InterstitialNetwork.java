package com.draviza.mediation.constants;

/**
 * The interstitial networks, each with the id of its AdNetworkKey for that format.
 */
public enum InterstitialNetwork {
    DRAVIZA(1),
    ADMOB(6),
    ADCOLONY(13),
    MINTEGRAL(23),
    FACEBOOK(27),
    MOPUB(33),
    INMOBI(37),
    MOBFOX(40),
    MYTARGET(43),
    OGURY(46),
    ATMOSPLAY(52);

    private final int value;

    InterstitialNetwork(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns the constant with the given id, or null for an unknown id.
     */
    public static InterstitialNetwork fromInteger(int value) {
        for (InterstitialNetwork item : values()) {
            if (item.value == value)
                return item;
        }
        return null;
    }
}
