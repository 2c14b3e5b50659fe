package com.draviza.sdk.bannerads;

/**
 * Names four banner sizes as constants; the enum carries no dimensions of its own.
 */
public enum CABannerSize {
    BANNER,
    LARGE_BANNER,
    LEADERBOARD,
    SMART_BANNER
}
