/*
 * Mirrors the JSON of a device-sync answer so Gson can fill it field by field. Flags and sizes
 * arrive as strings. Each sequence carries, per format, a skip flag, a failover ad id and a list
 * of ad ids.
 */
package com.draviza.mediation.models;

import java.util.List;

/**
 * The mediation server's answer to a device sync, as Gson reads it.
 */
public class AppMediationDetail {
    /**
     * Field names must match the JSON keys exactly, since Gson maps by name; a renamed field is
     * left null.
     */
    public String message;
    public String mediationMode;
    public String childDirected;
    public String isRtb;
    public String supportURL;
    public String gpMoreAppsURL;
    public String gpRateUsURL;
    public String deviceID;
    public String appID;
    public String region;
    public String sessionToken;
    public String packageName;
    public String title;
    public String adsQueueType;
    public String isHideAds;
    public List<Sequences> sequences;
    public List<ADIDS> adIDsDetail;

    /**
     * One sequence: for each format a first-skip flag, a failover ad id and a list of ad ids, plus
     * the native, icon and banner display settings.
     */
    public static class Sequences {
        public String seqTitleID;
        public String isFirstSkip;
        public String isFirstSkipRewardedVideo;
        public String isFirstSkipInteractive;
        public String failOverAdID;
        public String failOverAdIDRewardedVideo;
        public String failOverAdIDInteractive;
        public String failOverAdIDBanner;
        public String failOverAdIDNative;
        public List<AdDetail> interstitialAdsDetail;
        public List<AdDetail> rewardedVideoAdsDetail;
        public List<AdDetail> interactiveAdsDetail;
        public List<AdDetail> nativeAdsDetail;
        public String nativeWidth;
        public String nativeHeight;
        public boolean nativeEnabled;
        public IconDetail iconAdsDetail;
        public List<AdDetail> bannerAdsDetail;
        public String bannerSize;
        public String bannerPosition;
        public boolean bannerEnabled;
    }

    /**
     * One ad id inside a format's list; RTBMediationDetail reuses this type.
     */
    public static class AdDetail {
        public String adID;
    }

    public static class IconDetail {
        public String adID;
        public boolean enabled;
        public String size;
    }

    /**
     * One entry of the app's ad id list, tagged by value type and OS.
     */
    public static class ADIDS {
        public String adValueType;
        public String OS;
        public String adValue;
    }
}
