/*
 * Keeps a one-entry list holding an ad network for the icon-ad format and hands it out. `init`
 * runs once, stores the credentials and activity, and creates the first network. `getNetwork`
 * returns that entry, or logs and returns null before `init`. Each `getAdView` builds and
 * initializes a fresh network, puts it in slot 0, tags it with the placeholder and scene, tracks
 * the show and returns its icon view, so `init` must come first.
 */
package com.draviza.mediation.adnetwork;

import android.app.Activity;

import com.draviza.mediation.AdNetwork;
import com.draviza.mediation.AdShowTracker;
import com.draviza.mediation.CALogManager;
import com.draviza.mediation.constants.AdNetworkName;
import com.draviza.mediation.helper.DeviceUtils;
import com.draviza.mediation.models.AdRequest;

import java.util.ArrayList;
import java.util.List;

public class AdNetworkQueue extends AdNetworkSource {

    private Activity activity;
    private String appId;
    private String appKey;
    private boolean testMode;
    /**
     * Guards `init` so repeated calls keep the first app id, key, test mode and activity.
     */
    private boolean initialized = false;
    /**
     * Stays null until `init`; afterwards it holds exactly one entry, replaced by each `getAdView`
     * call.
     */
    private List<Object> networks;

    @Override
    public AdNetwork getNetwork() {
        if(networks!=null && networks.size()>0){
            return ((AdNetwork)networks.get(0));
        }
        CALogManager.Instance().Log(CALogManager.LogType.INFO, AdNetworkQueue.class.getSimpleName(), DeviceUtils.getMethodName(),"adList ","is null");
        return null;
    }

    private AdNetwork initNetwork(){

        // Each call creates and initializes a new instance using the credentials saved by `init`.
        AdNetwork network = AdNetworkQueue.createAdNetwork(AdNetworkName.CONSOLIADSICONAD);
        if(null != network){
            network.initialize(appId, appKey, testMode, activity);
        }

        return network;
    }

    @Override
    public Object getAdView(int sceneIndex, Activity activity, AdRequest adRequest) {

        AdNetwork network = initNetwork();
        // Replacing slot 0 means a later `getNetwork` returns the network that produced the most
        // recent view.
        this.networks.set(0, network);

        network.shownForPlaceholder = adRequest.placeholderName;
        network.shownForSceneIndex = sceneIndex;

        AdShowTracker.trackAdShow(network, true, false);

        return network.getIconAdView(activity, adRequest.iconSettings.iconSize);
    }

    @Override
    public void init(String appId, String appKey, boolean testMode, Activity activity) {
        if(!initialized){
            initialized = true;
            this.appId = appId;
            this.appKey = appKey;
            this.testMode = testMode;
            this.activity = activity;
            this.networks = new ArrayList<>();
            AdNetwork network = initNetwork();
            this.networks.add(network);
        }
    }

}
