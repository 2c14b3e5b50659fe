package com.draviza.mediation.constants;

/**
 * The sizes of a banner.
 */
public enum BannerSize {
    Banner(0),
    LargeBanner(1),
    SmartBanner(2);

    private final int value;

    BannerSize(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns the constant with the given id, or null for an unknown id.
     */
    public static BannerSize fromInteger(int value) {
        for (BannerSize item : values()) {
            if (item.value == value)
                return item;
        }
        return null;
    }
}
