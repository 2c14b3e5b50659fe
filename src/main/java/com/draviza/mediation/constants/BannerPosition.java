package com.draviza.mediation.constants;

/**
 * Where a banner is shown.
 */
public enum BannerPosition {
    Top(0),
    Bottom(1);

    private final int value;

    BannerPosition(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns the constant with the given id, or null for an unknown id.
     */
    public static BannerPosition fromInteger(int value) {
        for (BannerPosition item : values()) {
            if (item.value == value)
                return item;
        }
        return null;
    }
}
