package com.draviza.mediation.constants;

/**
 * The rewarded video networks, each with the id of its AdNetworkKey for that format.
 */
public enum RewardedNetwork {
    DRAVIZA(1),
    ADMOB(7),
    ADCOLONY(14),
    MINTEGRAL(24),
    FACEBOOK(28),
    MOPUB(34),
    INMOBI(38),
    MOBFOX(41),
    OGURY(47),
    ATMOSPLAY(53),
    MYTARGET(60),
    TAPJOY(61),
    VUNGLE(62);

    private final int value;

    RewardedNetwork(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns the constant with the given id, or null for an unknown id.
     */
    public static RewardedNetwork fromInteger(int value) {
        for (RewardedNetwork item : values()) {
            if (item.value == value)
                return item;
        }
        return null;
    }
}
