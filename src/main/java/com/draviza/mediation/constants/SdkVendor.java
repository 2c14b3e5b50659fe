package com.draviza.mediation.constants;

/**
 * The store an app is published on.
 */
public enum SdkVendor {
    Google(1),
    Amazon(2);

    private final int value;

    SdkVendor(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns the constant with the given id, or null for an unknown id.
     */
    public static SdkVendor fromInteger(int value) {
        for (SdkVendor item : values()) {
            if (item.value == value)
                return item;
        }
        return null;
    }
}
