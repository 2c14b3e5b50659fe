// Stand-in for the AppLovin SDK, an ad service that is not rebuilt here.
package com.applovin.sdk;

public class AppLovinAdSize {
    public static final AppLovinAdSize a = new AppLovinAdSize(320);
    public static final AppLovinAdSize c = new AppLovinAdSize(728);

    private final int width;

    private AppLovinAdSize(int width) {
        this.width = width;
    }

    /** The width in dp. */
    public int a() {
        return width;
    }
}
