/*
 * Tracks the request state of every placement and ad format, and drives real-time bidding requests
 * through those states. initPlacements builds one PlacementState per AdRequest, and that array
 * index is the placement number every other method takes, so it has to run first. requestRtb marks
 * a slot Requested and hands it to RtbResponseParser. setRtbFailed and setRtbCompleted move the
 * slot to its final state and then report to DraviZa.
 */
package com.draviza.mediation.rtbrequest;

import com.draviza.mediation.DraviZa;
import com.draviza.mediation.constants.AdFormat;
import com.draviza.mediation.constants.PlaceholderName;
import com.draviza.mediation.constants.RequestState;
import com.draviza.mediation.models.AdRequest;

public class RtbRequestManager {
    /**
     * Indexed by the position of the matching AdRequest passed to initPlacements, and null until
     * that call.
     */
    PlacementState[] placements;

    public static RtbRequestManager getInstance() {
        if (instance==null){
            instance=new RtbRequestManager();
        }
        return instance;
    }

    /**
     * A Requested slot is skipped, so an outstanding request is not sent twice. Idle, Failed and
     * Completed all start a new request.
     */
    public void requestIfIdle(int placement, AdFormat adFormat) {
        PlacementState state=placements[placement];
        switch (state.getState(adFormat)){
            case Idle:
            case Failed:
            case Completed:
                requestRtb(placement,adFormat);
                break;
        }
    }

    public void setRtbFailed(AdFormat adFormat,int placement) {
        PlacementState state=placements[placement];
        switch (adFormat){
            case INTERSTITIAL:
                state.interstitialState=RequestState.Failed;
                break;
            case REWARDED:
                state.rewardedState =RequestState.Failed;
                break;
            case INTERACTIVE:
                state.interactiveState =RequestState.Failed;
                break;
            default:
                // Unknown formats change no state and send no callback.
                return;
        }
        DraviZa.Instance().onGetRTBFail(adFormat,placement);
    }

    public void setRtbCompleted(AdFormat adFormat,int placement,AdRequest detail) {
        PlacementState state=placements[placement];
        switch (adFormat){
            case INTERSTITIAL:
                state.interstitialState=RequestState.Completed;
                break;
            case REWARDED:
                state.rewardedState =RequestState.Completed;
                break;
            case INTERACTIVE:
                state.interactiveState =RequestState.Completed;
                break;
            default:
                return;
        }
        // The parsed AdRequest is passed on unchanged with the success callback.
        DraviZa.Instance().onGetRTBSuccess(adFormat,placement,detail);
    }

    private static RtbRequestManager instance;
    /**
     * Replaces any earlier array, so calling it again resets every slot to Idle.
     */
    public void initPlacements(AdRequest[] adRequests) {
        placements=new PlacementState[adRequests.length];
        for(int i=0;i<adRequests.length;i++){
            placements[i]=new PlacementState(adRequests[i].placeholderName);
        }
    }

    public void requestRtb(int placement ,AdFormat adFormat){
        PlacementState state=placements[placement];
        RtbResponseParser parser;
        AdFormat format;
        switch (adFormat){
            case INTERSTITIAL:
                parser=RtbResponseParser.getInstance();
                format=AdFormat.INTERSTITIAL;
                // The slot becomes Requested before dispatch, so requestIfIdle ignores it until a
                // failure or completion is recorded.
                state.interstitialState= RequestState.Requested;
                break;
            case REWARDED:
                parser=RtbResponseParser.getInstance();
                format=AdFormat.REWARDED;
                state.rewardedState =RequestState.Requested;
                break;
            case INTERACTIVE:
                parser=RtbResponseParser.getInstance();
                format=AdFormat.INTERACTIVE;
                state.interactiveState =RequestState.Requested;
                break;
            default:
                return;
        }
        PlaceholderName placeholder=state.placement;
        parser.dispatchPlaceholder(format,placement,placeholder);
    }
}
