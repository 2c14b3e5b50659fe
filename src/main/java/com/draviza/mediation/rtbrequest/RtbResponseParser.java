/*
 * Turns a bidding response into a mediation order and reports the outcome to RtbRequestManager.
 * dispatchPlaceholder forwards a request to MediationSyncManager. handleRtbResponse takes the JSON
 * reply and parses it with Gson. It then builds an AdRequest listing the networks for the
 * requested format and records completion, or failure when nothing could be built. onRtbFailure
 * marks the slot Failed directly.
 */
package com.draviza.mediation.rtbrequest;

import com.draviza.mediation.constants.AdFormat;
import com.draviza.mediation.constants.InteractiveNetwork;
import com.draviza.mediation.constants.InterstitialNetwork;
import com.draviza.mediation.constants.PlaceholderName;
import com.draviza.mediation.constants.RewardedNetwork;
import com.draviza.mediation.helper.CAUtils;
import com.draviza.mediation.models.AdRequest;
import com.draviza.mediation.models.InteractiveSettings;
import com.draviza.mediation.models.InterstitialSettings;
import com.draviza.mediation.models.RTBMediationDetail;
import com.draviza.mediation.models.RewardedVideoSettings;
import com.draviza.mediation.request.MediationSyncManager;
import com.google.gson.Gson;

public class RtbResponseParser {
    private static RtbResponseParser instance;

    public static RtbResponseParser getInstance() {
        if (instance==null){
            instance=new RtbResponseParser();
        }
        return instance;
    }

    /**
     * Returns null unless the message contains "completed" and there is at least one sequence. It
     * also returns null for any format other than the three handled. Only the first sequence is
     * read.
     */
    private AdRequest buildMediationDetail(RTBMediationDetail mediationDetail,AdFormat format) {
        if (mediationDetail.message != null && mediationDetail.message.contains("completed")) {
            if (mediationDetail.sequences != null) {
                if (format == AdFormat.INTERSTITIAL && mediationDetail.sequences.size() > 0) {
                    AdRequest meditationDetail= new AdRequest();
                    RTBMediationDetail.Sequence sequence = mediationDetail.sequences.get(0);
                    // An empty or missing ad list still returns an AdRequest, only without
                    // interstitial settings, and the caller counts that as success.
                    if (sequence.interstitialAds != null && sequence.interstitialAds.size() > 0) {
                        int length = sequence.interstitialAds.size();
                        meditationDetail.interstitialSettings=new InterstitialSettings();
                        meditationDetail.interstitialSettings.networks = new InterstitialNetwork[length];
                        for (int i = 0; i < length; i++) {
                            // Each adID string is converted to an int and mapped to a network in
                            // list order. For adIDs "3" and "7", the array has length two and
                            // holds fromInteger(3) and then fromInteger(7).
                            int networkId= CAUtils.convertStringToInt(sequence.interstitialAds.get(i).adID);
                            meditationDetail.interstitialSettings.networks[i] =
                                    InterstitialNetwork.fromInteger(networkId);
                        }
                    }
                    return meditationDetail;
                } else if (format == AdFormat.REWARDED && mediationDetail.sequences.size() > 0) {
                    AdRequest meditationDetail= new AdRequest();
                    RTBMediationDetail.Sequence sequence = mediationDetail.sequences.get(0);
                    // Same as the interstitial branch, filling rewardedVideoSettings from
                    // rewardedAds instead.
                    if (sequence.rewardedAds != null && sequence.rewardedAds.size() > 0) {
                        int length = sequence.rewardedAds.size();
                        meditationDetail.rewardedVideoSettings=new RewardedVideoSettings();
                        meditationDetail. rewardedVideoSettings.networks = new RewardedNetwork[length];
                        for (int i = 0; i < length; i++) {
                            int networkId= CAUtils.convertStringToInt(sequence.rewardedAds.get(i).adID);
                            meditationDetail. rewardedVideoSettings.networks[i] =
                                    RewardedNetwork.fromInteger(networkId);
                        }
                    }
                    return meditationDetail;

                }  else if (format == AdFormat.INTERACTIVE && mediationDetail.sequences.size() > 0) {
                    AdRequest meditationDetail= new AdRequest();
                    RTBMediationDetail.Sequence sequence = mediationDetail.sequences.get(0);
                    // Same pattern again, filling interactiveSettings from interactiveAds.
                    if (sequence.interactiveAds != null && sequence.interactiveAds.size() > 0) {
                        int length = sequence.interactiveAds.size();
                        meditationDetail.interactiveSettings=new InteractiveSettings();
                        meditationDetail. interactiveSettings.networks = new InteractiveNetwork[length];
                        for (int i = 0; i < length; i++) {
                            int networkId= CAUtils.convertStringToInt(sequence.interactiveAds.get(i).adID);
                            meditationDetail. interactiveSettings.networks[i] =
                                    InteractiveNetwork.fromInteger(networkId);
                        }
                    }
                    return meditationDetail;
                }
            }
        }
        return null;
    }

    /**
     * Skips parsing and goes straight to the Failed state and the failure callback.
     */
    public void onRtbFailure(AdFormat adFormat,int placeholder){
        RtbRequestManager.getInstance().setRtbFailed(adFormat,placeholder);
    }

    /**
     * When called from requestRtb, the slot is already marked Requested before this forwards the
     * request.
     */
    public void dispatchPlaceholder(AdFormat format, int placeholderIndex, PlaceholderName placeholder) {
        MediationSyncManager.getInstance().requestAdWithPlaceholder(format,placeholderIndex,placeholder);
    }

    public void handleRtbResponse(String content, AdFormat adFormat,int placeholder) {
        // A null content returns without touching the state, so the slot stays Requested.
        if (content!=null) {
            Gson gson = new Gson();
            // Gson maps the JSON fields onto RTBMediationDetail, including its message and
            // sequences list.
            RTBMediationDetail mediationDetail = gson.fromJson(content, RTBMediationDetail.class);
            mediationDetail.printDetail();
            AdRequest detail=buildMediationDetail(mediationDetail,adFormat);
            // A null result is reported as a failure. It means the message lacked "completed",
            // there were no sequences, or the format was not handled.
            if (detail!=null){
                RtbRequestManager.getInstance().setRtbCompleted(adFormat,placeholder,detail);
            }  else {
                RtbRequestManager.getInstance().setRtbFailed(adFormat,placeholder);
            }
        }
    }
}
