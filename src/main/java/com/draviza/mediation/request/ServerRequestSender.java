/*
 * Builds POST requests to the server and hands them to the shared RequestManager queue under a
 * caller-given tag. syncUserDevice turns an integer code into a RequestCode and fills in device,
 * SDK and stored preference values. requestAutomediation always uses code 4 and sends package,
 * scene and ad-type fields. Each request carries the caller's AdLoadListener plus success and
 * error listeners that hold this sender.
 */
package com.draviza.mediation.request;

import android.content.Context;
import android.util.Log;

import com.draviza.mediation.DraviZa;
import com.draviza.mediation.constants.AdFormat;
import com.draviza.mediation.constants.CAConstants;
import com.draviza.mediation.constants.PlaceholderName;
import com.draviza.mediation.constants.SdkVendor;
import com.draviza.mediation.helper.PreferenceStore;

public class ServerRequestSender {
    public static String logTag = "info_NetworkManager";
    private static ServerRequestSender instance;

    /**
     * The instance is created lazily on the first call and reused afterwards. This method is not
     * synchronized, unlike RequestManager.getInstance.
     */
    public static ServerRequestSender getInstance() {
        if (instance == null) {
            instance = new ServerRequestSender();
        }
        return instance;
    }

    public void syncUserDevice(Context context,
                               String tag,
                               AdLoadListener listener,
                               int requestCodeId,
                               String adsQueueEventStats) {


        // The same requestCodeId picks the endpoint code and is also passed to both listeners, so
        // they know which call they are handling.
        ServerRequest request = new ServerRequest(ServerRequest.HttpMethod.POST,
                                                  getRequestCode(requestCodeId),
                                                  listener,
                                                  ServerRequestSender.class,
                                                  new RequestCodeResponseListener(this, requestCodeId),
                                                  new LogErrorListener(this, requestCodeId, listener));



        request.putParam("package", DraviZa.Instance().getBundleIdentifier());

        request.putParam("uniqueDeviceID", DraviZa.Instance().getDeviceUniqueIdentifier());

        request.putParam("store", DraviZa.Instance().platform.getValue());
        request.putParam("gssdkVersion", CAConstants.DraviZaVersion);
        request.putParam("sdkVersionID", CAConstants.sdkVersionID);
        request.putParam("sdkVersion", CAConstants.sdkVersionID);

        request.putParam("nativeApp", "1");

        // The sync error code from MediationSyncManager is sent as text under this key.
        request.putParam("isPrefrJson", "" + MediationSyncManager.getInstance().getSyncErrorCode());
        // These values are read from PreferenceStore and default to an empty string when they were
        // never stored.
        request.putParam("appID", PreferenceStore.getString("DraviZa_AppID", ""));
        request.putParam("deviceID", PreferenceStore.getString("DraviZa_DeviceID", ""));
        request.putParam("region", PreferenceStore.getString("DraviZa_Region", ""));
        request.putParam("sessionToken", PreferenceStore.getString("sessionToken", ""));
        request.putParam("devMode", DraviZa.Instance().isDevMode() ? 1 : 0);
        // The stats are left out whenever the string contains "[]" anywhere, so "[]" itself or
        // "[[]]" is skipped. A null string here would throw before the request is queued.
        if (!adsQueueEventStats.contains("[]")) {
            request.putParam("adsQueueEventStats", adsQueueEventStats);
        } else {
            Log.d(logTag, "startSyncUserDevice, stats are empty");
        }
        // The raw stats are always attached as an extra, even when they were left out of the
        // parameters.
        request.putExtra("adsQueueEventStats", adsQueueEventStats);
        RequestManager.getInstance(context).addRequest(request, tag);
    }


    /**
     * Maps the caller's integer to a request code. For example, 3 gives
     * REQUESTCODE_SEND_STATS_ONPAUSE, and any value outside 1 to 5, such as 0 or 6, falls through
     * to REQUESTCODE_EMPTY.
     */
    private RequestCode getRequestCode(int requestCode) {
        switch (requestCode) {
            case 1:
                return RequestCode.REQUESTCODE_CONFIG_USER_APP;
            case 2:
                return RequestCode.REQUESTCODE_SYNC_USER_APP;
            case 3:
                return RequestCode.REQUESTCODE_SEND_STATS_ONPAUSE;
            case 4:
                return RequestCode.REQUESTCODE_LOAD_AUTOMEDIATION;
            case 5:
                return RequestCode.REQUESTCODE_PLUGIN_PATCH;
        }
        return RequestCode.REQUESTCODE_EMPTY;
    }

    public void requestAutomediation(Context context,
                                     String tag,
                                     AdLoadListener adLoadListener,
                                     String packageName,
                                     AdFormat adFormat,
                                     int sceneIndex,
                                     PlaceholderName sceneID){
        // The error listener gets the scene, index, format and caller listener, so a failed load
        // can be reported for that exact placement.
        ServerRequest request = new ServerRequest(
                ServerRequest.HttpMethod.POST,
                getRequestCode(4),
                adLoadListener,
                ServerRequestSender.class,
                new AutoMediationResponseListener(this),
                new AdLoadErrorListener(this, sceneID, sceneIndex, adFormat,adLoadListener));

        request.putParam("package", packageName);

        request.putParam("sdkVersion", CAConstants.sdkVersionID);

        request.putParam("nativeApp", "1");


        // The store is fixed to the Google vendor value here, while syncUserDevice uses DraviZa's
        // platform.
        request.putParam("store", SdkVendor.Google.getValue());

        request.putParam("sceneID", sceneID.getValue());
        request.putParam("adType",adFormat.getValue());

        // The scene index and the AdFormat object travel as extras, not as parameters sent to the
        // server.
        request.putExtra("sceneIndex", sceneIndex);
        request.putExtra("adType", adFormat);

        RequestManager.getInstance(context).addRequest(request, tag);

    }
}
