package com.draviza.mediation.request;

import com.draviza.mediation.constants.AdNetworkKey;

// Maps each AdNetworkKey constant to its case index in switch statements.
class AppKeySwitchMap {
    static final int[] $SwitchMap$com$draviza$mediation$constants$AdNetworkKey = new int[AdNetworkKey.values().length];

    static {
        try {
            $SwitchMap$com$draviza$mediation$constants$AdNetworkKey[AdNetworkKey.DravizaAppKey.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$draviza$mediation$constants$AdNetworkKey[AdNetworkKey.ChartboostAppID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$draviza$mediation$constants$AdNetworkKey[AdNetworkKey.ChartboostAppSignature.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$draviza$mediation$constants$AdNetworkKey[AdNetworkKey.AdmobAppID.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$draviza$mediation$constants$AdNetworkKey[AdNetworkKey.AdmobBannerAdUnitID.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$draviza$mediation$constants$AdNetworkKey[AdNetworkKey.AdmobInterstitialAdUnitID.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$draviza$mediation$constants$AdNetworkKey[AdNetworkKey.AdmobRewardedVideoAdUnitID.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$draviza$mediation$constants$AdNetworkKey[AdNetworkKey.AdmobNativeAdID.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$draviza$mediation$constants$AdNetworkKey[AdNetworkKey.HeyzapID.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$draviza$mediation$constants$AdNetworkKey[AdNetworkKey.RevmobMediaID.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$draviza$mediation$constants$AdNetworkKey[AdNetworkKey.UnityAdsID.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$draviza$mediation$constants$AdNetworkKey[AdNetworkKey.AdColonyAppID.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$draviza$mediation$constants$AdNetworkKey[AdNetworkKey.AdColonyInterstitialZoneID.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$draviza$mediation$constants$AdNetworkKey[AdNetworkKey.AdColonyRewardedZoneID.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$draviza$mediation$constants$AdNetworkKey[AdNetworkKey.SupersonicAppKey.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$draviza$mediation$constants$AdNetworkKey[AdNetworkKey.AppLovinID.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$draviza$mediation$constants$AdNetworkKey[AdNetworkKey.LeadboltAppKey.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$draviza$mediation$constants$AdNetworkKey[AdNetworkKey.VungleAdID.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$draviza$mediation$constants$AdNetworkKey[AdNetworkKey.TapJoyAdID.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$draviza$mediation$constants$AdNetworkKey[AdNetworkKey.TapJoyPlacement.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$draviza$mediation$constants$AdNetworkKey[AdNetworkKey.MintegralAppKey.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$draviza$mediation$constants$AdNetworkKey[AdNetworkKey.MintegralAPPID.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$draviza$mediation$constants$AdNetworkKey[AdNetworkKey.MintegralInterstitialID.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$draviza$mediation$constants$AdNetworkKey[AdNetworkKey.MintegralRewardedID.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$draviza$mediation$constants$AdNetworkKey[AdNetworkKey.FacebookBannerID.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$draviza$mediation$constants$AdNetworkKey[AdNetworkKey.FacebookNativeID.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$draviza$mediation$constants$AdNetworkKey[AdNetworkKey.FacebookInterstitialUnitID.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$draviza$mediation$constants$AdNetworkKey[AdNetworkKey.FacebookRewardedUnitID.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$draviza$mediation$constants$AdNetworkKey[AdNetworkKey.StartAppDeveloperID.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$draviza$mediation$constants$AdNetworkKey[AdNetworkKey.StartAppApplicationID.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$draviza$mediation$constants$AdNetworkKey[AdNetworkKey.KidozPubID.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$draviza$mediation$constants$AdNetworkKey[AdNetworkKey.KidozSecToken.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$draviza$mediation$constants$AdNetworkKey[AdNetworkKey.MopubIntesrstialAdUnit.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$draviza$mediation$constants$AdNetworkKey[AdNetworkKey.MopubRewardedAdUnit.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$draviza$mediation$constants$AdNetworkKey[AdNetworkKey.VunglePlacementID.ordinal()] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$draviza$mediation$constants$AdNetworkKey[AdNetworkKey.InmobiAccountID.ordinal()] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$draviza$mediation$constants$AdNetworkKey[AdNetworkKey.InmobiInterstitialPlacement.ordinal()] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$draviza$mediation$constants$AdNetworkKey[AdNetworkKey.InmobiRewardedVideoPlacement.ordinal()] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$draviza$mediation$constants$AdNetworkKey[AdNetworkKey.InmobiBannerAdPlacement.ordinal()] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$draviza$mediation$constants$AdNetworkKey[AdNetworkKey.MobfoxInterstitialAdUnit.ordinal()] = 40;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$draviza$mediation$constants$AdNetworkKey[AdNetworkKey.MobfoxRewardedVideoAdUnit.ordinal()] = 41;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$draviza$mediation$constants$AdNetworkKey[AdNetworkKey.MobfoxBannerAdUnit.ordinal()] = 42;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$draviza$mediation$constants$AdNetworkKey[AdNetworkKey.MyTargetInterstitialSlotID.ordinal()] = 43;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$draviza$mediation$constants$AdNetworkKey[AdNetworkKey.MyTargetBannerAdSlotID.ordinal()] = 44;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$draviza$mediation$constants$AdNetworkKey[AdNetworkKey.OguryAPIKey.ordinal()] = 45;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$draviza$mediation$constants$AdNetworkKey[AdNetworkKey.OguryInterstitialAdUnit.ordinal()] = 46;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$draviza$mediation$constants$AdNetworkKey[AdNetworkKey.OguryRewardedVideoAdUnit.ordinal()] = 47;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$draviza$mediation$constants$AdNetworkKey[AdNetworkKey.MintegralVideoID.ordinal()] = 48;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$draviza$mediation$constants$AdNetworkKey[AdNetworkKey.MintegralNativeID.ordinal()] = 49;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$draviza$mediation$constants$AdNetworkKey[AdNetworkKey.MintegralInteractiveID.ordinal()] = 50;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$draviza$mediation$constants$AdNetworkKey[AdNetworkKey.AtmosplayAPPID.ordinal()] = 51;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$draviza$mediation$constants$AdNetworkKey[AdNetworkKey.AtmosplayInterstitialAdUnitID.ordinal()] = 52;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$draviza$mediation$constants$AdNetworkKey[AdNetworkKey.AtmosplayRewardedVideoAdUnitID.ordinal()] = 53;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$draviza$mediation$constants$AdNetworkKey[AdNetworkKey.AtmosplayNativeAdUnitID.ordinal()] = 54;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$draviza$mediation$constants$AdNetworkKey[AdNetworkKey.UnityAdsBannerPlacement.ordinal()] = 55;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$draviza$mediation$constants$AdNetworkKey[AdNetworkKey.MopubBannerAdUnit.ordinal()] = 56;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$draviza$mediation$constants$AdNetworkKey[AdNetworkKey.MopubNativeAdUnit.ordinal()] = 57;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$draviza$mediation$constants$AdNetworkKey[AdNetworkKey.InmobiNativeAdPlacement.ordinal()] = 58;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$draviza$mediation$constants$AdNetworkKey[AdNetworkKey.MyTargetNativeAdSlotID.ordinal()] = 59;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$draviza$mediation$constants$AdNetworkKey[AdNetworkKey.MyTargetRewardedAdSlotID.ordinal()] = 60;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$draviza$mediation$constants$AdNetworkKey[AdNetworkKey.TapJoyRewardedPlacement.ordinal()] = 61;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$draviza$mediation$constants$AdNetworkKey[AdNetworkKey.VungleRewardedPlacementID.ordinal()] = 62;
        } catch (NoSuchFieldError e) {}
    }
}
