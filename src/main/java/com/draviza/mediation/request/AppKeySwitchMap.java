/*
 * Builds a lookup table that turns each listed AdNetworkKey constant into a fixed small integer,
 * indexed by that constant's ordinal. The table is filled once by the static initializer, when the
 * class is first initialized (for example on the first read of caseIndex). After that, callers
 * index it with key.ordinal() and read the number back. Listed keys get 1 through 62 in listing
 * order, and a key that is not listed keeps 0.
 */
package com.draviza.mediation.request;

import com.draviza.mediation.constants.AdNetworkKey;

// Maps each AdNetworkKey constant to its case index in switch statements.
class AppKeySwitchMap {
    /**
     * Sized by values().length so that every ordinal of the enum as loaded at run time is a valid
     * index. Java zero-fills a new int array, so 0 means no number was assigned.
     */
    static final int[] caseIndex = new int[AdNetworkKey.values().length];

    static {
        // Each assignment sits in its own try block so that a constant missing from the
        // AdNetworkKey class loaded at run time throws NoSuchFieldError for that line alone. The
        // error is swallowed, that slot stays 0, and the remaining assignments still run.
        try {
            // The number is tied to the constant's name, not its position. If DravizaAppKey has
            // ordinal 0, this sets caseIndex[0] = 1. If the enum were reordered so that it had
            // ordinal 5, caseIndex[5] would get 1 instead, with no edit needed here.
            caseIndex[AdNetworkKey.DravizaAppKey.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndex[AdNetworkKey.ChartboostAppID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndex[AdNetworkKey.ChartboostAppSignature.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndex[AdNetworkKey.AdmobAppID.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndex[AdNetworkKey.AdmobBannerAdUnitID.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndex[AdNetworkKey.AdmobInterstitialAdUnitID.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndex[AdNetworkKey.AdmobRewardedVideoAdUnitID.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndex[AdNetworkKey.AdmobNativeAdID.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndex[AdNetworkKey.HeyzapID.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndex[AdNetworkKey.RevmobMediaID.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndex[AdNetworkKey.UnityAdsID.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndex[AdNetworkKey.AdColonyAppID.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndex[AdNetworkKey.AdColonyInterstitialZoneID.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndex[AdNetworkKey.AdColonyRewardedZoneID.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        // Every value must stay distinct. If two blocks wrote the same number, the two keys could
        // no longer be told apart by anything reading this table.
        try {
            caseIndex[AdNetworkKey.SupersonicAppKey.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndex[AdNetworkKey.AppLovinID.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndex[AdNetworkKey.LeadboltAppKey.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndex[AdNetworkKey.VungleAdID.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndex[AdNetworkKey.TapJoyAdID.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndex[AdNetworkKey.TapJoyPlacement.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndex[AdNetworkKey.MintegralAppKey.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndex[AdNetworkKey.MintegralAPPID.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndex[AdNetworkKey.MintegralInterstitialID.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndex[AdNetworkKey.MintegralRewardedID.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndex[AdNetworkKey.FacebookBannerID.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndex[AdNetworkKey.FacebookNativeID.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndex[AdNetworkKey.FacebookInterstitialUnitID.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndex[AdNetworkKey.FacebookRewardedUnitID.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndex[AdNetworkKey.StartAppDeveloperID.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndex[AdNetworkKey.StartAppApplicationID.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndex[AdNetworkKey.KidozPubID.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndex[AdNetworkKey.KidozSecToken.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        // The constant name MopubIntesrstialAdUnit must match the enum exactly. If no such
        // constant exists in the loaded enum, the catch leaves its slot at 0 and class
        // initialization does not fail.
        try {
            caseIndex[AdNetworkKey.MopubIntesrstialAdUnit.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndex[AdNetworkKey.MopubRewardedAdUnit.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndex[AdNetworkKey.VunglePlacementID.ordinal()] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndex[AdNetworkKey.InmobiAccountID.ordinal()] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndex[AdNetworkKey.InmobiInterstitialPlacement.ordinal()] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndex[AdNetworkKey.InmobiRewardedVideoPlacement.ordinal()] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndex[AdNetworkKey.InmobiBannerAdPlacement.ordinal()] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndex[AdNetworkKey.MobfoxInterstitialAdUnit.ordinal()] = 40;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndex[AdNetworkKey.MobfoxRewardedVideoAdUnit.ordinal()] = 41;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndex[AdNetworkKey.MobfoxBannerAdUnit.ordinal()] = 42;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndex[AdNetworkKey.MyTargetInterstitialSlotID.ordinal()] = 43;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndex[AdNetworkKey.MyTargetBannerAdSlotID.ordinal()] = 44;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndex[AdNetworkKey.OguryAPIKey.ordinal()] = 45;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndex[AdNetworkKey.OguryInterstitialAdUnit.ordinal()] = 46;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndex[AdNetworkKey.OguryRewardedVideoAdUnit.ordinal()] = 47;
        } catch (NoSuchFieldError e) {}
        // Numbers follow the order of these blocks, not the network. MintegralVideoID gets 48 even
        // though the earlier Mintegral keys hold 21 to 24, and UnityAdsBannerPlacement gets 55
        // while UnityAdsID has 11. Giving a new key the next unused number leaves every existing
        // key's value unchanged.
        try {
            caseIndex[AdNetworkKey.MintegralVideoID.ordinal()] = 48;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndex[AdNetworkKey.MintegralNativeID.ordinal()] = 49;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndex[AdNetworkKey.MintegralInteractiveID.ordinal()] = 50;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndex[AdNetworkKey.AtmosplayAPPID.ordinal()] = 51;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndex[AdNetworkKey.AtmosplayInterstitialAdUnitID.ordinal()] = 52;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndex[AdNetworkKey.AtmosplayRewardedVideoAdUnitID.ordinal()] = 53;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndex[AdNetworkKey.AtmosplayNativeAdUnitID.ordinal()] = 54;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndex[AdNetworkKey.UnityAdsBannerPlacement.ordinal()] = 55;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndex[AdNetworkKey.MopubBannerAdUnit.ordinal()] = 56;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndex[AdNetworkKey.MopubNativeAdUnit.ordinal()] = 57;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndex[AdNetworkKey.InmobiNativeAdPlacement.ordinal()] = 58;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndex[AdNetworkKey.MyTargetNativeAdSlotID.ordinal()] = 59;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndex[AdNetworkKey.MyTargetRewardedAdSlotID.ordinal()] = 60;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndex[AdNetworkKey.TapJoyRewardedPlacement.ordinal()] = 61;
        } catch (NoSuchFieldError e) {}
        // This is the last entry, and 62 is the highest value. The filled slots hold 1 to 62 with
        // each used once, and any constant outside this list still reads 0.
        try {
            caseIndex[AdNetworkKey.VungleRewardedPlacementID.ordinal()] = 62;
        } catch (NoSuchFieldError e) {}
    }
}
