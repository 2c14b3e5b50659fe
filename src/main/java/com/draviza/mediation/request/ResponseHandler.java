/*
 * Routes parsed server responses to callbacks on the listener each `MediationResponse` carries.
 * The listener and any extras such as `adType`, `sceneIndex` and `adsQueueEventStats` travel
 * inside the response. `handleResponse` picks the handler by request code, and `dispatch`
 * separately routes by a status value. One shared instance is created lazily by `getInstance`; the
 * constructor is public, so other instances can also be made.
 */
package com.draviza.mediation.request;

import com.draviza.mediation.CALogManager;
import com.draviza.mediation.constants.AdFormat;
import com.draviza.mediation.helper.DeviceUtils;
import com.draviza.mediation.models.MediationResponse;

public class ResponseHandler {

    private static ResponseHandler instance;

    private final String responseTag = "info_Response";

    public ResponseHandler() {}

    public static ResponseHandler getInstance() {
        if (instance == null) {
            instance = new ResponseHandler();
        }
        return instance;
    }

    public void handleResponse(MediationResponse response, int requestCode) {
        // Code 1 and any code outside 1–4 deliberately produce no callback.
        switch (requestCode) {
            case 1: {
                break;
            }
            case 2: {
                handleSessionStart(response);
                break;
            }
            case 3: {
                handleEventStats(response);
                break;
            }
            case 4: {
                handleAutomediation(response);
                break;
            }
        }
    }

    private void handleAutomediation(MediationResponse mediationResponse) {
        // The extras must hold `adType` as an `AdFormat` and `sceneIndex` as an `Integer`;
        // unboxing a missing `sceneIndex` throws `NullPointerException`.
        AdFormat adFormat = (AdFormat) mediationResponse.getExtras().get("adType");
        CALogManager.Instance().Log(CALogManager.LogType.INFO, responseTag, ResponseHandler.class.getSimpleName(), DeviceUtils.getMethodName(),"processLoadAutomediation : " + mediationResponse.getResponse());
        int sceneIndex = (int) mediationResponse.getExtras().get("sceneIndex");
        mediationResponse.getListener().loadAdForPlacement(mediationResponse.getResponse(), adFormat, sceneIndex);

    }

    private void handleEventStats(MediationResponse mediationResponse) {
        String adsQueueEventStats = (String) mediationResponse.getExtras().get("adsQueueEventStats");

        // Passes the stats string from the extras back along with the body; it may be null if the
        // extras lack that key.
        mediationResponse.getListener().onSyncUserSuccess(mediationResponse.getResponse(), adsQueueEventStats);
    }

    private void handleSessionStart(MediationResponse mediationResponse) {
        String response = mediationResponse.getResponse();

        CALogManager.Instance().Log(CALogManager.LogType.DEV,ResponseHandler.class.getSimpleName(), DeviceUtils.getMethodName()," Response From Server ", response);

        CALogManager.Instance().Log(CALogManager.LogType.INFO,responseTag,ResponseHandler.class.getSimpleName(), DeviceUtils.getMethodName(),"Respnse on start new Ad Session : " + response);

        String adsQueueEventStats = (String) mediationResponse.getExtras().get("adsQueueEventStats");

        // The body is trimmed before validation so surrounding whitespace or line breaks do not
        // reach the JSON parser.
        mediationResponse.getListener().validateAndSaveAppJson(response.trim(), adsQueueEventStats);
    }

    private void loadAutomediation(String response, int requestCodeId, int adType, AdLoadListener listener) {
        // The response text is not used here; only the integer ad type, converted to an
        // `AdFormat`, and the id reach the listener.
        listener.loadAd(AdFormat.fromInteger(adType), requestCodeId);
    }

    public void dispatch(int requestCode, int requestCodeId, int status, String response, AdLoadListener listener) {
        switch (status) {
            // Statuses 2 and 3 both report a sync error with the raw response; statuses other than
            // 2–4 are ignored.
            case 2:
                listener.onSyncUserDeviceError(response);
                break;
            case 3:
                listener.onSyncUserDeviceError(response);
                break;
            case 4:
                // With this argument order, `requestCodeId` is what gets converted to the
                // `AdFormat`, and `requestCode` is the id passed on.
                loadAutomediation(response, requestCode, requestCodeId, listener);
                break;
        }
    }
}
