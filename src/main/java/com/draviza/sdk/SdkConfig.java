package com.draviza.sdk;

import android.content.Context;

import com.draviza.sdk.session.Environment;

/**
 * The SDK's settings: set by the app's start and by the ad session's answer.
 */
public class SdkConfig {
    public static Context appContext;
    public static String appKey;
    public static String deviceId;
    public static String sdkVersion = "1.0.0";
    public static Environment environment = Environment.Testing;

    public static boolean showPreRewardDialog;
    public static boolean showPostRewardDialog;
    public static String preRewardedMessage;
    public static String postRewardedMessage;
    public static String rewardCurrency;
    public static int rewardValue;
    public static String privacyPolicyUrl;
    public static boolean isSkippable;

    public static String imageAspectRatio = "16x9";
    public static String videoAspectRatio = "16x9";
    public static long cacheTtl = 24 * 60 * 60 * 1000L;
    /** How long a downloaded asset is kept in the file cache, in milliseconds. */
    public static long assetRequestSetting = 7 * 24 * 60 * 60 * 1000L;
}
