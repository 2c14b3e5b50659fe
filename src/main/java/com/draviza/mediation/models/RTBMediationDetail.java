/*
 * Mirrors an auto-mediation answer for Gson: a message plus sequences. Each sequence holds
 * interstitial, rewarded and interactive ad id lists built from the device-sync AdDetail type.
 */
package com.draviza.mediation.models;

import com.draviza.mediation.CALogManager;

import java.util.List;

/**
 * The mediation server's answer to an auto-mediation request, as Gson reads it.
 */
public class RTBMediationDetail {
    public String message;
    public List<Sequence> sequences;

    public static class Sequence {
        public List<AppMediationDetail.AdDetail> interstitialAds;
        public List<AppMediationDetail.AdDetail> rewardedAds;
        public List<AppMediationDetail.AdDetail> interactiveAds;
    }

    /**
     * Logs only the message, at the developer log type; the sequences are not printed.
     */
    public void printDetail() {
        CALogManager.Instance().Log(CALogManager.LogType.DEV, RTBMediationDetail.class.getSimpleName(), "printDetail", "message", message);
    }
}
