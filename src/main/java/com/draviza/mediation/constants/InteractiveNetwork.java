package com.draviza.mediation.constants;

/**
 * The interactive networks, each with the id of its AdNetworkKey for that format.
 */
public enum InteractiveNetwork {
    DRAVIZA(1),
    MINTEGRAL(50);

    private final int value;

    InteractiveNetwork(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns the constant with the given id, or null for an unknown id.
     */
    public static InteractiveNetwork fromInteger(int value) {
        for (InteractiveNetwork item : values()) {
            if (item.value == value)
                return item;
        }
        return null;
    }
}
