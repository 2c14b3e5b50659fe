package com.draviza.mediation.constants;

/**
 * The placements an app shows ads at.
 */
public enum PlaceholderName {
    Default(0),
    MainMenu(1),
    SelectionScene(2),
    LevelComplete(3),
    LevelFailed(4),
    Pause(5),
    Store(6);

    private final int value;

    PlaceholderName(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns the constant with the given id, or null for an unknown id.
     */
    public static PlaceholderName fromInteger(int value) {
        for (PlaceholderName item : values()) {
            if (item.value == value)
                return item;
        }
        return null;
    }
}
