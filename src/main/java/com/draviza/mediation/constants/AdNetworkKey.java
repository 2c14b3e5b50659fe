/*
 * Numbers every kind of ad id a synced config can carry, from 1 to 62 in declaration order, and
 * maps a number back to its constant. The per-format enums reuse these numbers. For example,
 * InterstitialNetwork.ADMOB is 6 like AdmobInterstitialAdUnitID, and AdNetworkNameNative.APPLOVIN
 * is 16 like AppLovinID. A network's key for a format can therefore be looked up through
 * fromInteger.
 */
package com.draviza.mediation.constants;

/**
 * The kinds of ad id a synced config carries, with the ids the mediation server gives them.
 */
public enum AdNetworkKey {
    DravizaAppKey(1),
    ChartboostAppID(2),
    ChartboostAppSignature(3),
    AdmobAppID(4),
    AdmobBannerAdUnitID(5),
    AdmobInterstitialAdUnitID(6),
    AdmobRewardedVideoAdUnitID(7),
    AdmobNativeAdID(8),
    HeyzapID(9),
    RevmobMediaID(10),
    UnityAdsID(11),
    AdColonyAppID(12),
    AdColonyInterstitialZoneID(13),
    AdColonyRewardedZoneID(14),
    SupersonicAppKey(15),
    AppLovinID(16),
    LeadboltAppKey(17),
    VungleAdID(18),
    TapJoyAdID(19),
    TapJoyPlacement(20),
    MintegralAppKey(21),
    MintegralAPPID(22),
    MintegralInterstitialID(23),
    MintegralRewardedID(24),
    FacebookBannerID(25),
    FacebookNativeID(26),
    FacebookInterstitialUnitID(27),
    FacebookRewardedUnitID(28),
    StartAppDeveloperID(29),
    StartAppApplicationID(30),
    KidozPubID(31),
    KidozSecToken(32),
    MopubIntesrstialAdUnit(33),
    MopubRewardedAdUnit(34),
    VunglePlacementID(35),
    InmobiAccountID(36),
    InmobiInterstitialPlacement(37),
    InmobiRewardedVideoPlacement(38),
    InmobiBannerAdPlacement(39),
    MobfoxInterstitialAdUnit(40),
    MobfoxRewardedVideoAdUnit(41),
    MobfoxBannerAdUnit(42),
    MyTargetInterstitialSlotID(43),
    MyTargetBannerAdSlotID(44),
    OguryAPIKey(45),
    OguryInterstitialAdUnit(46),
    OguryRewardedVideoAdUnit(47),
    MintegralVideoID(48),
    MintegralNativeID(49),
    MintegralInteractiveID(50),
    AtmosplayAPPID(51),
    AtmosplayInterstitialAdUnitID(52),
    AtmosplayRewardedVideoAdUnitID(53),
    AtmosplayNativeAdUnitID(54),
    UnityAdsBannerPlacement(55),
    MopubBannerAdUnit(56),
    MopubNativeAdUnit(57),
    InmobiNativeAdPlacement(58),
    MyTargetNativeAdSlotID(59),
    MyTargetRewardedAdSlotID(60),
    TapJoyRewardedPlacement(61),
    VungleRewardedPlacementID(62);

    /**
     * The ids are unique, which fromInteger relies on to return a single constant.
     */
    private final int value;

    AdNetworkKey(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns the constant with the given id, or null for an unknown id.
     */
    public static AdNetworkKey fromInteger(int value) {
        // Scans all 62 constants in order. fromInteger(16) gives AppLovinID, while 0 or 63 gives
        // null.
        for (AdNetworkKey item : values()) {
            if (item.value == value)
                return item;
        }
        return null;
    }
}
