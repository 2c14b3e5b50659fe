/*
 * Groups one placement's settings, one object per ad format. Fields start as null until set, and
 * the class holds data only.
 */
package com.draviza.mediation.models;

import com.draviza.mediation.constants.PlaceholderName;

/**
 * The ad settings of one placement.
 */
public class AdRequest {
    public PlaceholderName placeholderName;
    public InterstitialSettings interstitialSettings;
    public RewardedVideoSettings rewardedVideoSettings;
    public InteractiveSettings interactiveSettings;
    public NativeSettings nativeSettings;
    public BannerSettings bannerSettings;
    public IconSettings iconSettings;
}
