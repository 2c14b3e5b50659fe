/*
 * Builds signed JSON POST requests for ad impressions and for session init or pause calls, then
 * enqueues them on the shared Volley queue. Each request gets its own listener objects that route
 * success or failure back through ResponseHandler. The instance is created lazily on first use.
 * Callers get the shared instance through getInstance.
 */
package com.draviza.sdk.network;

import android.content.Context;

import com.draviza.sdk.SdkConfig;
import com.draviza.sdk.SdkInfo;
import com.draviza.sdk.device.DeviceInfoStore;
import com.draviza.sdk.session.AdCampaign;

public class NetworkManager {

    private static NetworkManager instance;
    public static String infoTag = "info_NetworkManager";

    /**
     * Creates the single instance on the first call and returns that same object afterwards.
     */
    public static NetworkManager getInstance() {
        if(instance == null) {
            instance = new NetworkManager();
        }
        return instance;
    }

    public void postImpression(final int urlId, final AdCampaign adCampaign, String sceneId, String clickId, String campaignTrackingLabel, String promoteAppTrackingLabel, final String rawAdvertisingId, final String advertisingId, final AdSessionCallback callback, final Context context, boolean developmentMode) {
        // No session callback is given to the request itself; failures reach the caller's callback
        // only through ImpressionErrorListener.
        SignedJsonRequest request = new SignedJsonRequest(SignedJsonRequest.HttpMethod.POST, urlId, null, NetworkManager.class, new ImpressionResponseListener(this), new ImpressionErrorListener(this, callback));
        // Booleans are sent as 1 or 0, for example devMode=1 when developmentMode is true.
        request.addBodyParam("devMode", developmentMode?1:0);
        // adCampaign and its getAppToPromote() result must be non-null, or building the body
        // throws before anything is queued.
        request.addBodyParam("campaignID", adCampaign.getId());
        request.addBodyParam("clickID", clickId);
        request.addBodyParam("sceneID", sceneId);
        request.addBodyParam("sdkVersion", SdkConfig.sdkVersion);
        request.addBodyParam("sessionToken", SdkInfo.getInstance().getSessionToken());
        // Both advertising id values are sent, each under its own key, exactly as the caller
        // passed them.
        request.addBodyParam("advertising_id", rawAdvertisingId);
        request.addBodyParam("sha1_advertising_id", advertisingId);
        request.addBodyParam("appKey", SdkConfig.appKey);
        request.addBodyParam("appToPromoteID", adCampaign.getAppToPromote().getId());

        // The request is queued under the infoTag tag.
        VolleyManager.getInstance(context).addToRequestQueue(request, infoTag);
    }

    /**
     * urlId picks the endpoint and is also handed to both listeners as the request type, so their
     * handling can tell an init call from a pause call.
     */
    public void postSessionInit(final String appKey, final String deviceID, final int screenWidth, final int screenHeight, final String sessionToken, final String stats, final AdSessionCallback callback, final int urlId, final int deviceType, final boolean userConsent, final Context context, final String deviceInfo, boolean developmentMode) {
        SignedJsonRequest request = new SignedJsonRequest(SignedJsonRequest.HttpMethod.POST, urlId, callback, NetworkManager.class, new SessionResponseListener(this, urlId), new SessionErrorListener(this, callback, urlId));
        request.addBodyParam("appKey", appKey);
        request.addBodyParam("deviceID", deviceID);
        request.addBodyParam("sdkVersion", SdkConfig.sdkVersion);
        request.addBodyParam("is_mac", deviceType);
        // incase of init call for new session, Send screen width and height
        if(sessionToken==null)
        {
            request.addBodyParam("width", screenWidth);
            request.addBodyParam("height", screenHeight);
        }
        // A urlId of 6 sends only isOnPause and omits consent and device fields entirely. Any
        // other id sends userConsent, and adds the stored device info only when consent is given.
        if (urlId == 6) {
            request.addBodyParam("isOnPause", 1);
        } else {
            if (userConsent) {
                request.addBodyParam("userConsent", 1);
                // Every entry from the device info store is merged into the body alongside the
                // fixed keys.
                request.addBodyParams(DeviceInfoStore.getInstance().getDeviceInfo());
            } else {
                request.addBodyParam("userConsent", 0);
            }
        }
        request.addBodyParam("devMode", developmentMode?1:0);
        // sessionToken is added even when null, the same value that triggered the width and height
        // fields above.
        request.addBodyParam("sessionToken", sessionToken);
        request.addBodyParam("stats", stats);
        // appKey and deviceID travel both in the body and in the query string.
        request.addQueryParam("appKey", appKey);
        request.addQueryParam("deviceID", deviceID);

        // This queue entry is tagged with the caller's deviceInfo string, not with infoTag as
        // impressions are.
        VolleyManager.getInstance(context).addToRequestQueue(request, deviceInfo);
    }

}
