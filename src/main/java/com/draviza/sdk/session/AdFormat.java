package com.draviza.sdk.session;

/**
 * A campaign's format, with the folder its assets are kept under.
 */
public enum AdFormat {
    INTERSTITIAL("interstitial"),
    VIDEO("video"),
    REWARDED("rewarded"),
    NATIVE("native"),
    ICON("icon"),
    BANNER("banner");

    private final String directory;

    AdFormat(String directory) {
        this.directory = directory;
    }

    public String getDirectory() {
        return directory;
    }
}
