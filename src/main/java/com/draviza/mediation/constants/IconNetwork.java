package com.draviza.mediation.constants;

/**
 * The icon ad networks, each with the id of its AdNetworkKey.
 */
public enum IconNetwork {
    DRAVIZA(1);

    private final int value;

    IconNetwork(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns the constant with the given id, or null for an unknown id.
     */
    public static IconNetwork fromInteger(int value) {
        for (IconNetwork item : values()) {
            if (item.value == value)
                return item;
        }
        return null;
    }
}
