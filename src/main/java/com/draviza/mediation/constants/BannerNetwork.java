package com.draviza.mediation.constants;

/**
 * The banner networks, each with the id of its AdNetworkKey for that format.
 */
public enum BannerNetwork {
    ADMOB(5),
    FACEBOOK(25),
    INMOBI(39),
    MOBFOX(42),
    MYTARGET(44),
    UNITYADS(55),
    MOPUB(56);

    private final int value;

    BannerNetwork(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns the constant with the given id, or null for an unknown id.
     */
    public static BannerNetwork fromInteger(int value) {
        for (BannerNetwork item : values()) {
            if (item.value == value)
                return item;
        }
        return null;
    }
}
