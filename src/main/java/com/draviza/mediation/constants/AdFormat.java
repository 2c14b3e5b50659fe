package com.draviza.mediation.constants;

/**
 * The ad formats the mediation layer requests.
 */
public enum AdFormat {
    INTERSTITIAL(0),
    REWARDED(1),
    INTERACTIVE(2),
    NATIVE(3);

    private final int value;

    AdFormat(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns the constant with the given id, or null for an unknown id.
     */
    public static AdFormat fromInteger(int value) {
        for (AdFormat item : values()) {
            if (item.value == value)
                return item;
        }
        return null;
    }
}
