package com.draviza.mediation.constants;

/**
 * The sizes of an icon ad.
 */
public enum IconSize {
    Small(0),
    Medium(1),
    Large(2);

    private final int value;

    IconSize(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns the constant with the given id, or null for an unknown id.
     */
    public static IconSize fromInteger(int value) {
        for (IconSize item : values()) {
            if (item.value == value)
                return item;
        }
        return null;
    }
}
