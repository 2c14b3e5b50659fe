/*
 * Turns the server's sync reply into the live ad configuration. It sends the collected show
 * statistics, checks the reply, keeps a valid reply as the stored app JSON, and then applies
 * either that reply or the last stored one. A valid reply goes through validateAndSaveAppJson,
 * which stores it and the sync id; applyStoredConfig then parses it with Gson and hands it to
 * applyMediationDetail. A device-sync error or a rejected reply sets syncErrorCode to 1 and
 * applies the stored copy instead. applyMediationDetail copies flags and links onto the DraviZa
 * instance, rebuilds its scenes with one AdRequest per sequence, and writes each id entry through
 * applyAdId into AdIdList.
 */
package com.draviza.mediation.request;

import android.text.TextUtils;

import com.draviza.mediation.AdShowTracker;
import com.draviza.mediation.CALogManager;
import com.draviza.mediation.DraviZa;
import com.draviza.mediation.constants.AdFormat;
import com.draviza.mediation.constants.AdNetworkKey;
import com.draviza.mediation.constants.AdNetworkNameNative;
import com.draviza.mediation.constants.BannerNetwork;
import com.draviza.mediation.constants.BannerPosition;
import com.draviza.mediation.constants.BannerSize;
import com.draviza.mediation.constants.DraviZaShowAdMechanism;
import com.draviza.mediation.constants.IconNetwork;
import com.draviza.mediation.constants.IconSize;
import com.draviza.mediation.constants.InteractiveNetwork;
import com.draviza.mediation.constants.InterstitialNetwork;
import com.draviza.mediation.constants.PlaceholderName;
import com.draviza.mediation.constants.RewardedNetwork;
import com.draviza.mediation.constants.SdkVendor;
import com.draviza.mediation.helper.CAUtils;
import com.draviza.mediation.helper.ConnectivityChecker;
import com.draviza.mediation.helper.DeviceUtils;
import com.draviza.mediation.helper.PreferenceStore;
import com.draviza.mediation.models.AdIdList;
import com.draviza.mediation.models.AdRequest;
import com.draviza.mediation.models.AppMediationDetail;
import com.draviza.mediation.models.BannerSettings;
import com.draviza.mediation.models.IconSettings;
import com.draviza.mediation.models.InteractiveSettings;
import com.draviza.mediation.models.InterstitialSettings;
import com.draviza.mediation.models.NativeSettings;
import com.draviza.mediation.models.RewardedVideoSettings;
import com.draviza.mediation.rtbrequest.RtbResponseParser;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Single shared listener for both the device sync and the placement requests made through
 * ServerRequestSender; passing this to those calls is how their results reach the callback methods
 * below.
 */
public class MediationSyncManager implements AdLoadListener {

    /**
     * Created lazily by getInstance and never cleared in this class, so every caller works on the
     * same object and the same syncErrorCode.
     */
    private static MediationSyncManager instance = null;
    /**
     * Starts at 0. onSyncUserDeviceError and a rejected reply in validateAndSaveAppJson set it to
     * 1, and no method here sets it back to 0, so once a failure is seen it stays 1 for the life
     * of the instance; applyStoredConfig logs it and getSyncErrorCode exposes it.
     */
    private int syncErrorCode = 0;

    /**
     * Private so that getInstance is the only way to obtain the manager.
     */
    private MediationSyncManager(){

    }

    /**
     * Creates the instance on the first call and returns that same object on each later call.
     */
    public static MediationSyncManager getInstance(){
        if(instance == null){
            instance = new MediationSyncManager();
        }

        return instance;
    }

    @Override
    public void onSyncUserDeviceSuccess(String message) {
    }

    @Override
    public void onSyncUserDeviceError(String error) {
        CALogManager.Instance().Log(CALogManager.LogType.INFO,  MediationSyncManager.class.getSimpleName(),DeviceUtils.getMethodName(),"onSyncUserDeviceError :  ", error);

       // Marks the failure before falling back, so the log line in applyStoredConfig and
       // getSyncErrorCode both report 1.
       syncErrorCode = 1;
        // Passing null makes applyStoredConfig load the last stored app JSON, so ads keep the
        // previous configuration when the device sync fails; if nothing was ever stored, nothing
        // is applied.
        this.applyStoredConfig(null);
    }

    /**
     * Sends the statistics even when ConnectivityChecker.canSend rejects them, because type 2
     * bypasses that check in sendStatsArray.
     */
    public void forceSendStats(){
        sendStatsArray(2);
    }

    /**
     * Sends the pending statistics with a device sync request. The type value goes unchanged to
     * syncUserDevice and also decides whether the canSend check may block the send.
     */
    public void sendStatsArray(int type) {
        // Whatever AdShowTracker holds at this moment is the payload; it is logged before the
        // check runs.
        String statsArray = AdShowTracker.getStatsArray();
        boolean canSend = false;
        CALogManager.Instance().Log(CALogManager.LogType.DEV,  MediationSyncManager.class.getSimpleName(),DeviceUtils.getMethodName(),"Stats_array",statsArray);
        // The initial false is replaced here, so the result depends only on ConnectivityChecker's
        // verdict for this payload.
        canSend = ConnectivityChecker.canSend(statsArray);

        // Type 2 always sends. Any other type sends only when canSend is true; for example, type 1
        // with canSend false makes no request at all.
        if (canSend || type == 2) {
            // Gives ServerRequestSender the current activity from DraviZa, this manager as
            // listener, the type and the raw statistics string.
            ServerRequestSender.getInstance()
                    .syncUserDevice(DraviZa.Instance().getActivity(),
                            MediationSyncManager.class.getSimpleName(), this,
                            type, statsArray);
        }

    }

    @Override
    public void onSyncUserSuccess(String resposne, String statsArray){
        // Records only the sync id and the session token; unlike validateAndSaveAppJson it neither
        // stores nor applies a configuration.
        parseSyncResponse(resposne, statsArray);
    }

    /**
     * Accepts the reply only when isCompletedResponse passes. Either way it ends in
     * applyStoredConfig, which applies the fresh reply or, after a rejection, the copy stored
     * earlier.
     */
    @Override
    public void validateAndSaveAppJson(String resposne, String statsArray) {

        if(isCompletedResponse(resposne)){
            // The raw reply is stored under appJson before anything is applied, so later failed
            // syncs fall back to this copy.
            PreferenceStore.putString("appJson",resposne);
            // The sync id is recorded only for an accepted reply; a rejected reply leaves
            // saveSyncId uncalled.
            AdShowTracker.saveSyncId(statsArray);
            CALogManager.Instance().Log(CALogManager.LogType.DEV,  MediationSyncManager.class.getSimpleName(),DeviceUtils.getMethodName(),"appJson is valid saving response in shared preferences ",resposne);
        }
        else {
            CALogManager.Instance().Log(CALogManager.LogType.DEV,  MediationSyncManager.class.getSimpleName(),DeviceUtils.getMethodName(),"appJson is not valid server response is ",resposne);
            // Clearing the reply sends applyStoredConfig to the stored copy, so a rejected reply
            // neither replaces the stored JSON nor gets applied.
            resposne = null;
            // Only this rejection path and onSyncUserDeviceError set the error code.
            syncErrorCode = 1;
        }

        // Called on both branches, so each reply handled here leads to some configuration being
        // applied whenever a valid copy exists.
        applyStoredConfig(resposne);
    }

    /**
     * Starts one placement request with the bundle identifier DraviZa holds now, which
     * applyMediationDetail may have replaced with the server's packageName. This manager is passed
     * as the listener, and its loadAd and loadAdForPlacement methods forward to RtbResponseParser.
     */
    public void requestAdWithPlaceholder(AdFormat aForm,int requestId, PlaceholderName mPlaceholder) {

        ServerRequestSender.getInstance()
                .requestAutomediation(DraviZa.Instance().getActivity(),
                        MediationSyncManager.class.getSimpleName(), this,
                        DraviZa.Instance().getBundleIdentifier(), aForm, requestId, mPlaceholder);
    }

    @Override
    public void loadAd(AdFormat adFormat, int category) {
        // Forwards a failed placement load for this format and category to the parser's failure
        // path.
        RtbResponseParser.getInstance().onRtbFailure(adFormat, category);
    }

    @Override
    public void loadAdForPlacement(String response,AdFormat adFormat, int category) {
        // Forwards the raw placement response with its format and category unchanged; all parsing
        // happens in RtbResponseParser.
        RtbResponseParser.getInstance().handleRtbResponse(response,adFormat,category);
    }

    /**
     * Applies a configuration from the given reply or, when that is null or empty, from the stored
     * appJson. The steps run in the order apply settings, onPostFetchMediation, sendToPlatform,
     * and all three run only for a reply whose message contains completed.
     */
    public void applyStoredConfig(String resposne){
        CALogManager.Instance().Log(CALogManager.LogType.INFO,  MediationSyncManager.class.getSimpleName(),DeviceUtils.getMethodName(),"isPrefrJson Flag for sendMediationStats :  ", "" + syncErrorCode);

        String applySavedLogic = null;

        // TextUtils.isEmpty treats both null and the empty string as empty, so either value
        // selects the stored copy.
        if(TextUtils.isEmpty(resposne)){
            // The empty-string default makes a missing stored value fall into the else branch
            // below, where nothing is applied.
            applySavedLogic = PreferenceStore.getString("appJson","");
        }
        else {
            applySavedLogic = resposne;
        }

        // An empty value here means there is neither a reply nor a stored copy.
        if(!TextUtils.isEmpty(applySavedLogic)){
            CALogManager.Instance().Log(CALogManager.LogType.DEV,  MediationSyncManager.class.getSimpleName(),DeviceUtils.getMethodName(),"appJson fetched from shared preferences is ",applySavedLogic);
            try {
                // Gson maps the JSON onto AppMediationDetail; unlike isCompletedResponse, the
                // check that follows does not require a non-empty sequences list.
                AppMediationDetail sr = new Gson().fromJson(applySavedLogic,AppMediationDetail.class);
                // Case is ignored by lower-casing first: a message of "Sync Completed" passes,
                // while a null message or one without the word is skipped with no log.
                if(sr!= null && sr.message != null && sr.message.toLowerCase().contains("completed")){
                    // Runs before onPostFetchMediation, so when DraviZa is notified its fields,
                    // scenes and AdIdList already hold the new values.
                    applyMediationDetail(sr, DraviZa.Instance());
                    // Notification happens only after a full apply, never when parsing throws or
                    // the message check fails.
                    DraviZa.Instance().onPostFetchMediation();
                    // The raw JSON string, not the parsed object, is handed on.
                    sendToPlatform(applySavedLogic);
                }
            }
            catch (Exception e){
                // Any exception from parsing, applying or notifying ends up here. Whatever
                // applyMediationDetail had already set before the throw stays in effect, and the
                // later steps are skipped.
                CALogManager.Instance().Log(CALogManager.LogType.INFO,  MediationSyncManager.class.getSimpleName(),DeviceUtils.getMethodName(),"error in parrsing ",e.getMessage());
            }
        }
        else {
            // Reached only when no reply was given and nothing is stored, for example when the
            // first sync fails before any reply was ever saved.
            CALogManager.Instance().Log(CALogManager.LogType.INFO,  MediationSyncManager.class.getSimpleName(),DeviceUtils.getMethodName(),"saved Json in player preferences is not valid :  ", applySavedLogic);
        }

    }

    /**
     * Reads the reply with org.json rather than Gson and only does bookkeeping: it saves the sync
     * id when the message contains completed and stores a non-empty sessionToken.
     */
    public void parseSyncResponse(String resposne, String statsArray){
        // A null reply does nothing.
        if(resposne!= null){
            try {
                JSONObject ja = new JSONObject(resposne);
                String resposneMessage = ja.getString("message");
                // Same completed test as isCompletedResponse, but without the sequences
                // requirement.
                if(resposneMessage != null && resposneMessage.toLowerCase().contains("completed")){
                    AdShowTracker.saveSyncId(statsArray);
                }
                // getString throws JSONException when the key is absent, so a reply without
                // sessionToken keeps the stored token. The sync id above has already been saved by
                // then, while a missing message skips both steps.
                String sessionToken = ja.getString("sessionToken");
                // An empty token is skipped, so the stored one is never blanked here.
                if(sessionToken != null && !sessionToken.equals("")){
                    PreferenceStore.putString("sessionToken", sessionToken);
                }
            } catch (JSONException e) {
                // The error is only printed; the caller gets no signal that parsing failed.
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns true only when message contains completed, ignoring case, and sequences is a JSON
     * array with at least one element. For example, {"message":"Completed","sequences":[{}]}
     * yields true. The same message with an empty array, with no sequences key, or a reply that is
     * not JSON yields false.
     */
    private boolean isCompletedResponse(String resposne) {
        boolean isCompletedResponse = false;

        if(resposne!= null){
                try {
                    JSONObject ja = new JSONObject(resposne);
                    String resposneMessage = ja.getString("message");
                    if(resposneMessage != null && resposneMessage.toLowerCase().contains("completed")){
                        // getJSONArray throws when sequences is missing or is not an array, and
                        // the catch turns that into false.
                        JSONArray jsonArray = ja.getJSONArray("sequences");
                        if(jsonArray!= null && jsonArray.length()>0){
                            isCompletedResponse = true;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

        }
        // Stays false on null input and on every exception path.
        return isCompletedResponse;
    }

    /**
     * Last step of applyStoredConfig. A failure here is logged with no detail and does not undo
     * the configuration already applied.
     */
    private void sendToPlatform(String appJson) {
        try
        {
            DraviZa.Instance().successfulSyncUserResponseToPlatform(appJson);
        }
        catch (Exception e)
        {
            CALogManager.Instance().Log(CALogManager.LogType.INFO,  MediationSyncManager.class.getSimpleName(),DeviceUtils.getMethodName(),"Failed to sending data to platform :  ", "");
        }
    }

    /**
     * Returns 0 or 1, the only values this class assigns.
     */
    public int getSyncErrorCode() {
        return syncErrorCode;
    }

    /**
     * Copies server settings onto the DraviZa instance and AdIdList. Most fields are copied only
     * when present, so a missing field keeps its previous value; logging and isHideAds are always
     * reassigned, and scenesArray is replaced whenever sequences is present.
     */
    private void applyMediationDetail(AppMediationDetail sr, DraviZa ads) {
        // A null detail changes nothing.
        if (null != sr) {
            // Logging is on only when mediationMode contains test; a null or any other mode turns
            // it off rather than leaving it as it was.
            if (sr.mediationMode != null && sr.mediationMode.toLowerCase().contains("test"))
                ads.EnableLog(true);
            else
                ads.EnableLog(false);

            // A missing childDirected keeps the current value; "1" sets true and any other string
            // sets false.
            if (sr.childDirected != null) {
                if (sr.childDirected.equals("1"))
                    ads.ChildDirected = true;
                else
                    ads.ChildDirected = false;
            }

            // isRtb can only switch auto mediation on; a missing field or any value other than "1"
            // leaves the current setting unchanged.
            if (sr.isRtb != null) {
                if (sr.isRtb.equals("1")) {
                    ads.setAutoMediation(true);
                }
            }

            // Each of these three links overrides the current value only when the server sends
            // one; supportURL is kept in the supportEmail field.
            if (sr.supportURL != null)
                ads.supportEmail = sr.supportURL;

            if (sr.gpMoreAppsURL != null)
                ads.gpMoreAppsURL = sr.gpMoreAppsURL;

            if (sr.gpRateUsURL != null)
                ads.gpRateUsURL = sr.gpRateUsURL;

            // These identifiers are persisted through PreferenceStore under fixed keys; null
            // values leave the stored ones as they were.
            if (sr.deviceID != null)
                PreferenceStore.putString("DraviZa_DeviceID", sr.deviceID);

            if (sr.appID != null)
                PreferenceStore.putString("DraviZa_AppID", sr.appID);


            if (sr.region != null)
                PreferenceStore.putString("DraviZa_Region", sr.region);

            // A non-null sessionToken overwrites the stored one even when it is empty, unlike
            // parseSyncResponse, which skips empty tokens.
            if (sr.sessionToken != null)
                PreferenceStore.putString("sessionToken", sr.sessionToken);


            if (sr.packageName != null)
                ads.bundleIdentifier = sr.packageName;                    //overriding BundleIdentifier

            if (sr.title != null)
                ads.productName = sr.title;                        //overriding ProductName

            // Only a value containing priority changes the mechanism; any other value keeps the
            // mechanism DraviZa already had.
            if (sr.adsQueueType != null) {
                if (sr.adsQueueType.contains("priority")) {
                    ads.setShowAdMechanism(DraviZaShowAdMechanism.Priority);
                }
            }
            // A stored draviza_hide_all_ads of 1 overrides the server and ads stay hidden whatever
            // isHideAds says. Otherwise isHideAds must equal "1" to hide; null or any other value
            // shows ads.
            if(PreferenceStore.getInt("draviza_hide_all_ads",0) == 1)
            {
                ads.isHideAds = true;
            }
            else
            {
                if (sr.isHideAds != null && sr.isHideAds.equals("1")) {
                    ads.isHideAds = true;
                } else {
                    ads.isHideAds = false;
                }
            }

            // Logs the final hide state after both the local and the server flags have been
            // applied.
            CALogManager.Instance().Log(CALogManager.LogType.INFO,  MediationSyncManager.class.getSimpleName(),DeviceUtils.getMethodName(),"isHideAds",ads.isHideAds +"");

            //Scene Order Details
            if (sr.sequences != null) {
                // The whole scenes array is replaced, one AdRequest per sequence in server order,
                // so scenes from an earlier configuration never survive; when sequences is null
                // the old array is kept.
                int sequencesCount = sr.sequences.size();
                ads.scenesArray = new AdRequest[sequencesCount];

                for (int i = 0; i < sequencesCount; i++) {
                    AppMediationDetail.Sequences seq = sr.sequences.get(i);

                    // Each scene gets fresh settings objects, so no values carry over from the
                    // previous configuration at the same index.
                    ads.scenesArray[i] = new AdRequest();
                    ads.scenesArray[i].interactiveSettings = new InteractiveSettings();
                    ads.scenesArray[i].interstitialSettings = new InterstitialSettings();
                    ads.scenesArray[i].rewardedVideoSettings = new RewardedVideoSettings();
                    ads.scenesArray[i].nativeSettings = new NativeSettings();
                    ads.scenesArray[i].bannerSettings = new BannerSettings();
                    ads.scenesArray[i].iconSettings = new IconSettings();

                    // Native, banner and icon start disabled and are enabled below only from the
                    // sequence's own flags when their detail is present; interstitial, rewarded
                    // and interactive get no enabled value here.
                    ads.scenesArray[i].nativeSettings.enabled = false;
                    ads.scenesArray[i].bannerSettings.enabled = false;
                    ads.scenesArray[i].iconSettings.enabled = false;


                    // Only the exact string "1" sets firstSkip; null or anything else gives false.
                    if (seq.isFirstSkip != null && seq.isFirstSkip.equals("1"))
                        ads.scenesArray[i].interstitialSettings.firstSkip = true;
                    else
                        ads.scenesArray[i].interstitialSettings.firstSkip = false;

                    // This flag uses contains instead of equals, so any value holding the digit 1,
                    // such as "10", also gives true.
                    if (seq.isFirstSkipRewardedVideo != null && seq.isFirstSkipRewardedVideo.contains("1"))
                        ads.scenesArray[i].rewardedVideoSettings.firstSkip = true;
                    else
                        ads.scenesArray[i].rewardedVideoSettings.firstSkip = false;

                    // Same exact "1" test as the interstitial flag.
                    if (seq.isFirstSkipInteractive != null && seq.isFirstSkipInteractive.equals("1"))
                        ads.scenesArray[i].interactiveSettings.firstSkip = true;
                    else
                        ads.scenesArray[i].interactiveSettings.firstSkip = false;
                    // Each format's failover network comes from a numeric string, converted by
                    // CAUtils.convertStringToInt and mapped through that format's own enum.
                    ads.scenesArray[i].interstitialSettings.failOverNetwork = InterstitialNetwork.fromInteger(CAUtils.convertStringToInt(seq.failOverAdID));

                    ads.scenesArray[i].rewardedVideoSettings.failOverNetwork = RewardedNetwork.fromInteger(CAUtils.convertStringToInt(seq.failOverAdIDRewardedVideo));

                    ads.scenesArray[i].interactiveSettings.failOverNetwork = InteractiveNetwork.fromInteger(CAUtils.convertStringToInt(seq.failOverAdIDInteractive));

                    ads.scenesArray[i].bannerSettings.failOverNetwork = BannerNetwork.fromInteger(CAUtils.convertStringToInt(seq.failOverAdIDBanner));

                    ads.scenesArray[i].nativeSettings.failOverNetwork = AdNetworkNameNative.fromInteger(CAUtils.convertStringToInt(seq.failOverAdIDNative));

                    // seqTitleID selects the placeholder this scene serves.
                    ads.scenesArray[i].placeholderName = PlaceholderName.fromInteger(CAUtils.convertStringToInt(seq.seqTitleID));

                    // The count starts at 0, so a missing list still yields an empty, non-null
                    // networks array. For example, three interstitial entries give a length-3
                    // array filled in list order.
                    int interstitialCount = 0;

                    if (seq.interstitialAdsDetail != null)
                        interstitialCount = seq.interstitialAdsDetail.size();

                    ads.scenesArray[i].interstitialSettings.networks = new InterstitialNetwork[interstitialCount];

                    for (int j = 0; j < interstitialCount; j++) {
                        int id = CAUtils.convertStringToInt(seq.interstitialAdsDetail.get(j).adID);
                        ads.scenesArray[i].interstitialSettings.networks[j] = InterstitialNetwork.fromInteger(id);
                    }


                    // Rewarded networks are built the same way, in list order, with an empty array
                    // when the list is null.
                    int rewardedCount = 0;

                    if (seq.rewardedVideoAdsDetail != null)
                        rewardedCount = seq.rewardedVideoAdsDetail.size();

                    ads.scenesArray[i].rewardedVideoSettings.networks = new RewardedNetwork[rewardedCount];

                    for (int j = 0; j < rewardedCount; j++) {
                        int id = CAUtils.convertStringToInt(seq.rewardedVideoAdsDetail.get(j).adID);
                        ads.scenesArray[i].rewardedVideoSettings.networks[j] = RewardedNetwork.fromInteger(id);
                    }

                    // Interactive networks follow the same pattern, again with an empty array when
                    // the list is null.
                    int interactiveCount = 0;

                    if (seq.interactiveAdsDetail != null)
                        interactiveCount = seq.interactiveAdsDetail.size();

                    ads.scenesArray[i].interactiveSettings.networks = new InteractiveNetwork[interactiveCount];

                    for (int j = 0; j < interactiveCount; j++) {
                        int id = CAUtils.convertStringToInt(seq.interactiveAdsDetail.get(j).adID);
                        ads.scenesArray[i].interactiveSettings.networks[j] = InteractiveNetwork.fromInteger(id);
                    }

                    // Native networks, size and enabled flag are set only when the list exists;
                    // otherwise the scene keeps native disabled, and its networks, width and
                    // height are not assigned here.
                    if (seq.nativeAdsDetail != null) {
                        int nativeCount = seq.nativeAdsDetail.size();

                        ads.scenesArray[i].nativeSettings.networks = new AdNetworkNameNative[nativeCount];

                        for (int j = 0; j < nativeCount; j++) {
                            int id = CAUtils.convertStringToInt(seq.nativeAdsDetail.get(j).adID);
                            ads.scenesArray[i].nativeSettings.networks[j] = AdNetworkNameNative.fromInteger(id);
                        }

                        // Width and height arrive as numeric strings and are converted by
                        // CAUtils.convertStringToInt.
                        ads.scenesArray[i].nativeSettings.width = CAUtils.convertStringToInt(seq.nativeWidth);
                        ads.scenesArray[i].nativeSettings.height = CAUtils.convertStringToInt(seq.nativeHeight);

                        // nativeEnabled is copied as it is, so a list can be present while native
                        // stays disabled.
                        ads.scenesArray[i].nativeSettings.enabled = seq.nativeEnabled;
                    }

                    // Icon detail is a single object, not a list: one network, its enabled flag
                    // and a size id.
                    if (seq.iconAdsDetail != null) {
                        int id = CAUtils.convertStringToInt(seq.iconAdsDetail.adID);
                        ads.scenesArray[i].iconSettings.network = IconNetwork.fromInteger(id);
                        ads.scenesArray[i].iconSettings.enabled = seq.iconAdsDetail.enabled;
                        // The size is a numeric string id mapped through IconSize.fromInteger.
                        int sizeId = CAUtils.convertStringToInt(seq.iconAdsDetail.size);
                        ads.scenesArray[i].iconSettings.iconSize = IconSize.fromInteger(sizeId);
                    }

                    // Banner follows the native pattern: without bannerAdsDetail the scene keeps
                    // banner disabled, and its networks, size and position are not assigned here.
                    if (seq.bannerAdsDetail != null) {
                        int bannerNetworkCount = seq.bannerAdsDetail.size();
                        ads.scenesArray[i].bannerSettings.networks = new BannerNetwork[bannerNetworkCount];
                        for (int j = 0; j < bannerNetworkCount; j++) {
                            int id = CAUtils.convertStringToInt(seq.bannerAdsDetail.get(j).adID);
                            ads.scenesArray[i].bannerSettings.networks[j] = BannerNetwork.fromInteger(id);
                        }

                        // Size and position are numeric strings, each mapped through its own enum.
                        int bannerNetworkSize = CAUtils.convertStringToInt(seq.bannerSize);
                        ads.scenesArray[i].bannerSettings.size = BannerSize.fromInteger(bannerNetworkSize);

                        ads.scenesArray[i].bannerSettings.position = BannerPosition.fromInteger(CAUtils.convertStringToInt(seq.bannerPosition));

                        // Like native, the enabled flag comes from the sequence, independent of
                        // how many networks were listed.
                        ads.scenesArray[i].bannerSettings.enabled = seq.bannerEnabled;
                    }
                }
            }

            // Each id entry is decoded into a key and a vendor and written through applyAdId in
            // list order; if two entries share the same key and vendor, the later one wins.
            if (sr.adIDsDetail != null) {
                for (int i = 0; i < sr.adIDsDetail.size(); i++) {
                    AppMediationDetail.ADIDS adids = sr.adIDsDetail.get(i);

                    // adValueType picks which AdIdList field is written, and OS picks which of its
                    // two vendor variants.
                    AdNetworkKey adValueType = AdNetworkKey.fromInteger(CAUtils.convertStringToInt(adids.adValueType));
                    SdkVendor OS = SdkVendor.fromInteger(CAUtils.convertStringToInt(adids.OS));
                    // adValue is passed on as it is, with no parsing or trimming.
                    String adValue = adids.adValue;
                    applyAdId(adValueType, OS, adValue, ads);

                }
            }
        }
    }

    /**
     * Writes adValue into the static AdIdList field that matches the key, using the
     * google-prefixed field for one vendor value and the amazon-prefixed field for the other; any
     * other vendor value writes nothing. Because the fields are static, a value stays until
     * another entry overwrites it, so a key left out of a new configuration keeps the value from
     * the previous one.
     */
    private void applyAdId(AdNetworkKey adValueType, SdkVendor OS, String adValue, DraviZa ads) {
        // Every case uses the same two independent vendor tests; since OS holds a single value, at
        // most one of them matches.
        switch (adValueType){
            // Each case assigns at most one field and then breaks, so an entry never writes into
            // the field of a neighbouring key.
            case DravizaAppKey:
                if(OS == SdkVendor.Google)
                    AdIdList.googleDravizaAppKey = adValue;
                if(OS == SdkVendor.Amazon)
                    AdIdList.amazonDravizaAppKey = adValue;
                break;
            case AdmobAppID:
                if(OS == SdkVendor.Google)
                    AdIdList.googleAdmobAppID = adValue;
                if(OS == SdkVendor.Amazon)
                    AdIdList.amazonAdmobAppID = adValue;
                break;
            case AdmobBannerAdUnitID:
                if(OS == SdkVendor.Google)
                    AdIdList.googleAdmobBannerAdUnitID = adValue;
                if(OS == SdkVendor.Amazon)
                    AdIdList.amazonAdmobBannerAdUnitID = adValue;
                break;
            case AdmobInterstitialAdUnitID:
                if(OS == SdkVendor.Google)
                    AdIdList.googleAdmobInterstitialAdUnitID = adValue;
                if(OS == SdkVendor.Amazon)
                    AdIdList.amazonAdmobInterstitialAdUnitID = adValue;
                break;
            case AdmobRewardedVideoAdUnitID:
                if(OS == SdkVendor.Google)
                    AdIdList.googleAdmobRewardedVideoAdUnitID = adValue;
                if(OS == SdkVendor.Amazon)
                    AdIdList.amazonAdmobRewardedVideoAdUnitID = adValue;
                break;
            case AdmobNativeAdID:
                if(OS == SdkVendor.Google)
                    AdIdList.googleAdmobNativeAdID = adValue;
                if(OS == SdkVendor.Amazon)
                    AdIdList.amazonAdmobNativeAdID = adValue;
                break;
            case HeyzapID:
                if(OS == SdkVendor.Google)
                    AdIdList.googleHeyzapID = adValue;
                if(OS == SdkVendor.Amazon)
                    AdIdList.amazonHeyzapID = adValue;
                break;
            case RevmobMediaID:
                if(OS == SdkVendor.Google)
                    AdIdList.googleRevmobMediaID = adValue;
                if(OS == SdkVendor.Amazon)
                    AdIdList.amazonRevmobMediaID = adValue;
                break;
            case UnityAdsID:
                if(OS == SdkVendor.Google)
                    AdIdList.googleUnityAdsID = adValue;
                if(OS == SdkVendor.Amazon)
                    AdIdList.amazonUnityAdsID = adValue;
                break;
            case AdColonyAppID:
                if(OS == SdkVendor.Google)
                    AdIdList.googleAdColonyAppID = adValue;
                if(OS == SdkVendor.Amazon)
                    AdIdList.amazonAdColonyAppID = adValue;
                break;
            case AdColonyInterstitialZoneID:
                if(OS == SdkVendor.Google)
                    AdIdList.googleAdColonyInterstitialZoneID = adValue;
                if(OS == SdkVendor.Amazon)
                    AdIdList.amazonAdColonyInterstitialZoneID = adValue;
                break;
            case AdColonyRewardedZoneID:
                if(OS == SdkVendor.Google)
                    AdIdList.googleAdColonyRewardedZoneID = adValue;
                if(OS == SdkVendor.Amazon)
                    AdIdList.amazonAdColonyRewardedZoneID = adValue;
                break;
            case SupersonicAppKey:
                if(OS == SdkVendor.Google)
                    AdIdList.googleSupersonicAppKey = adValue;
                if(OS == SdkVendor.Amazon)
                    AdIdList.amazonSupersonicAppKey = adValue;
                break;
            case AppLovinID:
                if(OS == SdkVendor.Google)
                    AdIdList.googleAppLovinID = adValue;
                if(OS == SdkVendor.Amazon)
                    AdIdList.amazonAppLovinID = adValue;
                break;
            case LeadboltAppKey:
                if(OS == SdkVendor.Google)
                    AdIdList.googleLeadboltAppKey = adValue;
                if(OS == SdkVendor.Amazon)
                    AdIdList.amazonLeadboltAppKey = adValue;
                break;
            case VungleAdID:
                if(OS == SdkVendor.Google)
                    AdIdList.googleVungleAdID = adValue;
                if(OS == SdkVendor.Amazon)
                    AdIdList.amazonVungleAdID = adValue;
                break;
            case TapJoyAdID:
                if(OS == SdkVendor.Google)
                    AdIdList.googleTapJoyAdID = adValue;
                if(OS == SdkVendor.Amazon)
                    AdIdList.amazonTapJoyAdID = adValue;
                break;
            case TapJoyPlacement:
                if(OS == SdkVendor.Google)
                    AdIdList.googleTapJoyPlacement = adValue;
                if(OS == SdkVendor.Amazon)
                    AdIdList.amazonTapJoyPlacement = adValue;
                break;
            case MintegralAppKey:
                if(OS == SdkVendor.Google)
                    AdIdList.googleMintegralAppKey = adValue;
                if(OS == SdkVendor.Amazon)
                    AdIdList.amazonMintegralAppKey = adValue;
                break;
            case MintegralAPPID:
                if(OS == SdkVendor.Google)
                    AdIdList.googleMintegralAPPID = adValue;
                if(OS == SdkVendor.Amazon)
                    AdIdList.amazonMintegralAPPID = adValue;
                break;
            case MintegralInterstitialID:
                if(OS == SdkVendor.Google)
                    AdIdList.googleMintegralInterstitialID = adValue;
                if(OS == SdkVendor.Amazon)
                    AdIdList.amazonMintegralInterstitialID = adValue;
                break;
            case MintegralRewardedID:
                if(OS == SdkVendor.Google)
                    AdIdList.googleMintegralRewardedID = adValue;
                if(OS == SdkVendor.Amazon)
                    AdIdList.amazonMintegralRewardedID = adValue;
                break;
            case FacebookNativeID:
                if(OS == SdkVendor.Google)
                    AdIdList.googleFacebookNativeID = adValue;
                if(OS == SdkVendor.Amazon)
                    AdIdList.amazonFacebookNativeID = adValue;
                break;
            case FacebookInterstitialUnitID:
                if(OS == SdkVendor.Google)
                    AdIdList.googleFacebookInterstitialUnitID = adValue;
                if(OS == SdkVendor.Amazon)
                    AdIdList.amazonFacebookInterstitialUnitID = adValue;
                break;
            case FacebookRewardedUnitID:
                if(OS == SdkVendor.Google)
                    AdIdList.googleFacebookRewardedUnitID = adValue;
                if(OS == SdkVendor.Amazon)
                    AdIdList.amazonFacebookRewardedUnitID = adValue;
                break;
            case FacebookBannerID:
                if(OS == SdkVendor.Google)
                    AdIdList.googleFacebookBannerID = adValue;
                if(OS == SdkVendor.Amazon)
                    AdIdList.amazonFacebookBannerID = adValue;
                break;
            case StartAppDeveloperID:
                if(OS == SdkVendor.Google)
                    AdIdList.googleStartAppDeveloperID = adValue;
                if(OS == SdkVendor.Amazon)
                    AdIdList.amazonStartAppDeveloperID = adValue;
                break;
            case StartAppApplicationID:
                if(OS == SdkVendor.Google)
                    AdIdList.googleStartAppApplicationID = adValue;
                if(OS == SdkVendor.Amazon)
                    AdIdList.amazonStartAppApplicationID = adValue;
                break;
            case KidozPubID:
                if(OS == SdkVendor.Google)
                    AdIdList.googleKidozPubID = adValue;
                if(OS == SdkVendor.Amazon)
                    AdIdList.amazonKidozPubID = adValue;
                break;
            case KidozSecToken:
                if(OS == SdkVendor.Google)
                    AdIdList.googleKidozSecToken = adValue;
                if(OS == SdkVendor.Amazon)
                    AdIdList.amazonKidozSecToken = adValue;
                break;
            case ChartboostAppID:
                if(OS == SdkVendor.Google)
                    AdIdList.googleChartboostAppID = adValue;
                if(OS == SdkVendor.Amazon)
                    AdIdList.amazonChartboostAppID = adValue;
                break;
            case ChartboostAppSignature:
                if(OS == SdkVendor.Google)
                    AdIdList.googleChartboostAppSignature = adValue;
                if(OS == SdkVendor.Amazon)
                    AdIdList.amazonChartboostAppSignature = adValue;
                break;
            case MopubIntesrstialAdUnit:
                if(OS == SdkVendor.Google)
                    AdIdList.googleMopubIntesrstialAdUnit = adValue;
                if(OS == SdkVendor.Amazon)
                    AdIdList.amazonMopubIntesrstialAdUnit = adValue;
                break;
            case MopubRewardedAdUnit:
                if(OS == SdkVendor.Google)
                    AdIdList.googleMopubRewardedAdUnit = adValue;
                if(OS == SdkVendor.Amazon)
                    AdIdList.amazonMopubRewardedAdUnit = adValue;
                break;
            case VunglePlacementID:
                if(OS == SdkVendor.Google)
                    AdIdList.googleVunglePlacementID = adValue;
                if(OS == SdkVendor.Amazon)
                    AdIdList.amazonVunglePlacementID = adValue;
                break;
            case InmobiAccountID:
                if(OS == SdkVendor.Google)
                    AdIdList.googleInmobiAccountID = adValue;
                if(OS == SdkVendor.Amazon)
                    AdIdList.amazonInmobiAccountID = adValue;
                break;
            case InmobiInterstitialPlacement:
                if(OS == SdkVendor.Google)
                    AdIdList.googleInmobiInterstitialPlacement = adValue;
                if(OS == SdkVendor.Amazon)
                    AdIdList.amazonInmobiInterstitialPlacement = adValue;
                break;
            case InmobiRewardedVideoPlacement:
                if(OS == SdkVendor.Google)
                    AdIdList.googleInmobiRewardedVideoPlacement = adValue;
                if(OS == SdkVendor.Amazon)
                    AdIdList.amazonInmobiRewardedVideoPlacement = adValue;
                break;
            case MobfoxInterstitialAdUnit:
                if(OS == SdkVendor.Google)
                    AdIdList.googleMobfoxInterstitialAdUnit = adValue;
                if(OS == SdkVendor.Amazon)
                    AdIdList.amazonMobfoxInterstitialAdUnit = adValue;
                break;
            case MobfoxRewardedVideoAdUnit:
                if(OS == SdkVendor.Google)
                    AdIdList.googleMobfoxRewardedVideoAdUnit = adValue;
                if(OS == SdkVendor.Amazon)
                    AdIdList.amazonMobfoxRewardedVideoAdUnit = adValue;
                break;
            case MyTargetInterstitialSlotID:
                if(OS == SdkVendor.Google)
                    AdIdList.googleMyTargetInterstitialSlotID = adValue;
                if(OS == SdkVendor.Amazon)
                    AdIdList.amazonMyTargetInterstitialSlotID = adValue;
                break;
            case OguryAPIKey:
                if(OS == SdkVendor.Google)
                    AdIdList.googleOguryAPIKey = adValue;
                if(OS == SdkVendor.Amazon)
                    AdIdList.amazonOguryAPIKey = adValue;
                break;
            case OguryInterstitialAdUnit:
                if(OS == SdkVendor.Google)
                    AdIdList.googleOguryInterstitialAdUnit = adValue;
                if(OS == SdkVendor.Amazon)
                    AdIdList.amazonOguryInterstitialAdUnit = adValue;
                break;
            case OguryRewardedVideoAdUnit:
                if(OS == SdkVendor.Google)
                    AdIdList.googleOguryRewardedVideoAdUnit = adValue;
                if(OS == SdkVendor.Amazon)
                    AdIdList.amazonOguryRewardedVideoAdUnit = adValue;
                break;
            case MintegralVideoID:
                if(OS == SdkVendor.Google)
                    AdIdList.googleMintegralVideoID = adValue;
                if(OS == SdkVendor.Amazon)
                    AdIdList.amazonMintegralVideoID = adValue;
                break;
            case MintegralNativeID:
                if(OS == SdkVendor.Google)
                    AdIdList.googleMintegralNativeID = adValue;
                if(OS == SdkVendor.Amazon)
                    AdIdList.amazonMintegralNativeID = adValue;
                break;
            case MintegralInteractiveID:
                if(OS == SdkVendor.Google)
                    AdIdList.googleMintegralInteractiveID = adValue;
                if(OS == SdkVendor.Amazon)
                    AdIdList.amazonMintegralInteractiveID = adValue;
                break;
            case AtmosplayAPPID:
                if(OS == SdkVendor.Google)
                    AdIdList.googleAtmosplayAPPID = adValue;
                if(OS == SdkVendor.Amazon)
                    AdIdList.amazonAtmosplayAPPID = adValue;
                break;
            case AtmosplayInterstitialAdUnitID:
                if(OS == SdkVendor.Google)
                    AdIdList.googleAtmosplayInterstitialAdUnitID = adValue;
                if(OS == SdkVendor.Amazon)
                    AdIdList.amazonAtmosplayInterstitialAdUnitID = adValue;
                break;
            case AtmosplayRewardedVideoAdUnitID:
                if(OS == SdkVendor.Google)
                    AdIdList.googleAtmosplayRewardedVideoAdUnitID = adValue;
                if(OS == SdkVendor.Amazon)
                    AdIdList.amazonAtmosplayRewardedVideoAdUnitID = adValue;
                break;
            case AtmosplayNativeAdUnitID:
                if(OS == SdkVendor.Google)
                    AdIdList.googleAtmosplayNativeAdUnitID = adValue;
                if(OS == SdkVendor.Amazon)
                    AdIdList.amazonAtmosplayNativeAdUnitID = adValue;
                break;
            // The keys from here on follow the identical pattern; a new key needs its own case
            // here, or its entries fall into default and are dropped.
            case UnityAdsBannerPlacement:
                if(OS == SdkVendor.Google)
                    AdIdList.googleUnityAdsBannerPlacement = adValue;
                if(OS == SdkVendor.Amazon)
                    AdIdList.amazonUnityAdsBannerPlacement = adValue;
                break;
            case MopubBannerAdUnit:
                if(OS == SdkVendor.Google)
                    AdIdList.googleMopubBannerAdUnit = adValue;
                if(OS == SdkVendor.Amazon)
                    AdIdList.amazonMopubBannerAdUnit = adValue;
                break;

            case MopubNativeAdUnit:
                if(OS == SdkVendor.Google)
                    AdIdList.googleMopubNativeAdUnit = adValue;
                if(OS == SdkVendor.Amazon)
                    AdIdList.amazonMopubNativeAdUnit = adValue;
                break;

            case InmobiNativeAdPlacement:
                if(OS == SdkVendor.Google)
                    AdIdList.googleInmobiNativeAdPlacement = adValue;
                if(OS == SdkVendor.Amazon)
                    AdIdList.amazonInmobiNativeAdPlacement = adValue;
                break;
            case InmobiBannerAdPlacement:
                if(OS == SdkVendor.Google)
                    AdIdList.googleInmobiBannerAdPlacement = adValue;
                if(OS == SdkVendor.Amazon)
                    AdIdList.amazonInmobiBannerAdPlacement = adValue;
                break;

            case MobfoxBannerAdUnit:
                if(OS == SdkVendor.Google)
                    AdIdList.googleMobfoxBannerAdUnit = adValue;
                if(OS == SdkVendor.Amazon)
                    AdIdList.amazonMobfoxBannerAdUnit = adValue;
                break;

            case MyTargetBannerAdSlotID:
                if(OS == SdkVendor.Google)
                    AdIdList.googleMyTargetBannerAdSlotID = adValue;
                if(OS == SdkVendor.Amazon)
                    AdIdList.amazonMyTargetBannerAdSlotID = adValue;
                break;

            case MyTargetNativeAdSlotID:
                if(OS == SdkVendor.Google)
                    AdIdList.googleMyTargetNativeAdSlotID = adValue;
                if(OS == SdkVendor.Amazon)
                    AdIdList.amazonMyTargetNativeAdSlotID = adValue;
                break;

            case MyTargetRewardedAdSlotID:
                if(OS == SdkVendor.Google)
                    AdIdList.googleMyTargetRewardedAdSlotID = adValue;
                if(OS == SdkVendor.Amazon)
                    AdIdList.amazonMyTargetRewardedAdSlotID = adValue;
                break;

            case TapJoyRewardedPlacement:
                if(OS == SdkVendor.Google)
                    AdIdList.googleTapJoyRewardedPlacement = adValue;
                if(OS == SdkVendor.Amazon)
                    AdIdList.amazonTapJoyRewardedPlacement = adValue;
                break;

            case VungleRewardedPlacementID:
                if(OS == SdkVendor.Google)
                    AdIdList.googleVungleRewardedPlacementID = adValue;
                if(OS == SdkVendor.Amazon)
                    AdIdList.amazonVungleRewardedPlacementID = adValue;
                break;


            // Keys without a case are ignored without any log, so a misconfigured key shows up
            // only as an unset AdIdList field.
            default:
                break;
        }
    }
}
