/*
 * Holds one placeholder's request state for each of three ad formats, so each format can be
 * requested on its own.
 */
package com.draviza.mediation.rtbrequest;

import com.draviza.mediation.constants.AdFormat;
import com.draviza.mediation.constants.PlaceholderName;
import com.draviza.mediation.constants.RequestState;

public class PlacementState {
    public PlaceholderName placement;
    public RequestState interstitialState;
    public RequestState rewardedState;
    public RequestState interactiveState;

    public PlacementState(PlaceholderName name) {
        interstitialState= RequestState.Idle;
        rewardedState = RequestState.Idle;
        interactiveState = RequestState.Idle;
        this.placement=name;
    }

    /**
     * Any format other than INTERSTITIAL or INTERACTIVE, including REWARDED, falls through to the
     * rewarded state.
     */
    public RequestState getState(AdFormat adFormat) {
        if (adFormat==AdFormat.INTERSTITIAL)
            return interstitialState;
        else if (adFormat==AdFormat.INTERACTIVE)
            return interactiveState;
        else
            return rewardedState;
    }
}
