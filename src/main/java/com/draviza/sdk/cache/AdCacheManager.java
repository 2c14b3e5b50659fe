/*
 * Queues downloads of ad creative images and videos onto AdRequestManager's cache queues.
 * cacheAdImages picks the URL set and callback type by ad type. Campaigns with a video queue each
 * image with a VideoAssetCallback and then queue the video, while other campaigns queue images
 * with banner or image callbacks. cacheRewardedAd folds all images of a rewarded campaign into one
 * chained task and passes it, with the video task, to enqueueWithVideo on the rewarded queue.
 * cacheBannerImages queues only the images needed for a banner refresh at the given sizes. Every
 * request is built from SdkConfig's app context, the screen width and
 * SdkConfig.assetRequestSetting.
 */
package com.draviza.sdk.cache;

import android.util.Log;

import com.logging.core.Logger;
import com.logging.core.config.LogLevel;
import com.draviza.sdk.SdkConfig;
import com.draviza.sdk.bannerads.CABannerSize;
import com.draviza.sdk.session.AdAssetTask;
import com.draviza.sdk.session.AdCampaign;
import com.draviza.sdk.session.BannerCampaign;
import com.draviza.sdk.session.CachedAdData;
import com.draviza.sdk.session.ReferencedAdData;
import com.draviza.sdk.DisplayUtils;
import com.draviza.sdk.AdRequestManager;
import com.guardanis.imageloader.ImageRequest;
import com.guardanis.imageloader.VideoRequest;

import java.util.HashMap;
import java.util.Map;

public class AdCacheManager {

    private static AdCacheManager instance=null;

    private AdCacheManager(){}
    /**
     * Creates the single instance on the first call and returns that same instance afterwards.
     */
    public static AdCacheManager getInstance(){
        if(instance==null)
        {
            instance = new AdCacheManager();
        }
        return instance;
    }

    public void cacheAdImages(AdCampaign baseCampaign)
    {
        // A video campaign that is already finished and has its video available is marked finished
        // and video-ready, and nothing is queued for it.
        if(baseCampaign.getAdType()== AdCampaign.AdType.VIDEOAD )
        {
            if(baseCampaign.isFinished() && ((CachedAdData) baseCampaign).isVideoAvailable()){
                baseCampaign.setFinished(true);
                ((CachedAdData) baseCampaign).setVideoReady(true);
                return;
            }
        }
        else if(baseCampaign.getAdType()==AdCampaign.AdType.INTERSTITIALAD || baseCampaign.getAdType()==AdCampaign.AdType.ICONAD
                    || baseCampaign.getAdType()== AdCampaign.AdType.NATIVEAD){
            // Interstitial, icon and native campaigns that are already finished need no further
            // downloads.
            if(baseCampaign.isFinished()==true){
                return ;
            }
        }

        // The default URL set is the campaign's image paths, and banners replace it with their
        // banner image URLs. Only the map keys are used, as URLs; the values are not read here.
        HashMap<String, Object> urlList = baseCampaign.getImagePaths();
        // Stays empty for types without a video, which sends them to the image-only branch below.
        String videourl = "";
        if(baseCampaign.getAdType() == AdCampaign.AdType.VIDEOAD)
        {
            videourl =  ((CachedAdData)baseCampaign).getVideoPath();

        }else if(baseCampaign.getAdType() == AdCampaign.AdType.REWARDEDAD)
        {
            videourl = ((ReferencedAdData)baseCampaign).getVideoPath();
        } else  if(baseCampaign.getAdType() == AdCampaign.AdType.BANNERAD)
        {
            urlList = ((BannerCampaign)baseCampaign).getBannerImageUrls();
        }

        // A non-empty video URL selects video mode. Images get VideoAssetCallback and VIDEOAD
        // tasks, even for rewarded campaigns, and the video task is queued after all of them.
        if(videourl!=null && !videourl.equals("")) {
            if (urlList.size() > 0) {
                for (Map.Entry<String, Object> entry : urlList.entrySet()) {
                    String curl = entry.getKey();
                    ImageRequest irequest = new ImageRequest(SdkConfig.appContext);
                    irequest.a(DisplayUtils.getScreenWidth(SdkConfig.appContext));
                    irequest.a((ImageRequest.ImageSuccessCallback) new AdRequestManager.VideoAssetCallback(baseCampaign));
                    irequest.a((ImageRequest.ImageErrorCallback) new AdRequestManager.VideoAssetCallback(baseCampaign));
                    irequest.b(curl);
                    irequest.a(SdkConfig.assetRequestSetting);
                    AdAssetTask ireq = new AdAssetTask(AdRequestManager.getInstance().getCacheQueue(), irequest, AdCampaign.AdType.VIDEOAD);
                    AdRequestManager.getInstance().enqueue(ireq);
                    Logger.getInstance().log("Url formed is :" + curl, LogLevel.DEBUG);

                }
            }
            //Queue the video download
            VideoRequest vRequest = new VideoRequest(SdkConfig.appContext);
            vRequest.a(videourl);
            vRequest.a((VideoRequest.VideoSuccessCallback) new AdRequestManager.VideoAssetCallback(baseCampaign));
            vRequest.a((VideoRequest.VideoErrorCallback) new AdRequestManager.VideoAssetCallback(baseCampaign));
            vRequest.a(SdkConfig.assetRequestSetting);
            AdAssetTask vreq = new AdAssetTask(AdRequestManager.getInstance().getCacheQueue(), vRequest, AdCampaign.AdType.VIDEOAD);
            AdRequestManager.getInstance().enqueue(vreq);
        }else if(urlList.size()>0)
        {
            for(Map.Entry<String,Object> entry : urlList.entrySet()){
                String curl = entry.getKey();
                final ImageRequest irequest = new ImageRequest(SdkConfig.appContext);
                irequest.a(DisplayUtils.getScreenWidth(SdkConfig.appContext));
                // Banner campaigns use BannerAssetCallback, and every other type uses
                // ImageAssetCallback. In this branch each task carries the campaign's own ad type.
                if(baseCampaign.getAdType() == AdCampaign.AdType.BANNERAD) {
                    irequest.a((ImageRequest.ImageSuccessCallback) new AdRequestManager.BannerAssetCallback(baseCampaign));
                    irequest.a((ImageRequest.ImageErrorCallback) new AdRequestManager.BannerAssetCallback(baseCampaign));
                }else{
                    irequest.a((ImageRequest.ImageSuccessCallback) new AdRequestManager.ImageAssetCallback(baseCampaign));
                    irequest.a((ImageRequest.ImageErrorCallback) new AdRequestManager.ImageAssetCallback(baseCampaign));
                }
                irequest.b(curl);
                irequest.a(SdkConfig.assetRequestSetting);
                AdAssetTask ireq = new AdAssetTask(AdRequestManager.getInstance().getCacheQueue(), irequest, baseCampaign.getAdType());
                AdRequestManager.getInstance().enqueue(ireq);
                Logger.getInstance().log("Url formed is :"+ curl, LogLevel.DEBUG);
            }
        }
    }


    /**
     * Unlike cacheAdImages, this queues nothing unless the campaign is REWARDEDAD with a non-empty
     * video URL.
     */
    public void cacheRewardedAd(AdCampaign baseCampaign){

        HashMap<String, Object> urlList = baseCampaign.getImagePaths();
        // Starts as an empty task so that the first chained step has a previous task to run.
        AdAssetTask ireq = new AdAssetTask();
        String videoUrl = "";

        if (baseCampaign.getAdType() == AdCampaign.AdType.REWARDEDAD)
        {
            videoUrl = ((ReferencedAdData) baseCampaign).getVideoPath();
        }

        if (videoUrl != null && !videoUrl.equals("")) {
            if (urlList.size() > 0) {
                for (Map.Entry<String, Object> entry : urlList.entrySet())
                {
                    String imgurl = entry.getKey();
                    ImageRequest irequest = new ImageRequest(SdkConfig.appContext);
                    irequest.a(DisplayUtils.getScreenWidth(SdkConfig.appContext));
                    irequest.a((ImageRequest.ImageSuccessCallback) new AdRequestManager.VideoAssetCallback(baseCampaign));
                    irequest.a((ImageRequest.ImageErrorCallback) new AdRequestManager.VideoAssetCallback(baseCampaign));

                    irequest.b(imgurl);
                    irequest.a(SdkConfig.assetRequestSetting);
                    // Copied to a final local so the lambda captures the task as it is now, not
                    // the variable that is reassigned on the same line.
                    final AdAssetTask previous = ireq;
                    // Each image wraps the task built so far. With two images in map iteration
                    // order, the final task calls run on the empty start task, then on image 1's
                    // request, then on image 2's request.
                    ireq = new AdAssetTask(AdRequestManager.getInstance().getRewardedCacheQueue(), () -> { previous.run(); irequest.run(); }, AdCampaign.AdType.REWARDEDAD);
                    Logger.getInstance().log("Url formed is :" + imgurl, LogLevel.DEBUG);
                }
            }
            //Queue the video download
            VideoRequest vRequest = new VideoRequest(SdkConfig.appContext);
            vRequest.a(videoUrl);
            vRequest.a((VideoRequest.VideoSuccessCallback) new AdRequestManager.VideoAssetCallback(baseCampaign));
            vRequest.a((VideoRequest.VideoErrorCallback) new AdRequestManager.VideoAssetCallback(baseCampaign));
            vRequest.a(SdkConfig.assetRequestSetting);
            AdAssetTask vreq = new AdAssetTask(AdRequestManager.getInstance().getRewardedCacheQueue(), vRequest, AdCampaign.AdType.REWARDEDAD);
            // The video task is built first but handed off only when the campaign is not already
            // finished with its video available. Otherwise the campaign is just marked ready, and
            // neither the image chain nor the video is queued.
            if(baseCampaign.isFinished() && ((ReferencedAdData)baseCampaign).isVideoAvailable()){
                baseCampaign.setFinished(true);
                ((ReferencedAdData)baseCampaign).setVideoReady(true);
            }else{
                // The image chain and the video task go to the rewarded queue together; with no
                // images, ireq is still the empty start task.
                AdRequestManager.getInstance().enqueueWithVideo(ireq, vreq);
            }

        }
    }




    public void cacheBannerImages(AdCampaign baseCampaign, CABannerSize currentSize, CABannerSize smartbannerSize){
        Log.d("tagCt", "BANNER Caching next image file for refresh banner... " + currentSize.name() + "SMARTBANNER : " + smartbannerSize + " BaseCampign : " + baseCampaign);
        // Fetches only the URLs for a refresh at the given current and smart-banner sizes; the
        // cast throws if the campaign is not a BannerCampaign.
        HashMap<String, Object> urlList = ((BannerCampaign)baseCampaign).getRefreshBannerImageUrls(currentSize, smartbannerSize);

        // A null or empty URL map queues nothing.
        if(urlList!=null && urlList.size()>0)
        {
            for(Map.Entry<String,Object> entry : urlList.entrySet()){
                String imgurl = entry.getKey();
                ImageRequest irequest = new ImageRequest(SdkConfig.appContext);
                irequest.a(DisplayUtils.getScreenWidth(SdkConfig.appContext));
                irequest.a((ImageRequest.ImageSuccessCallback) new AdRequestManager.BannerAssetCallback(baseCampaign));
                irequest.a((ImageRequest.ImageErrorCallback) new AdRequestManager.BannerAssetCallback(baseCampaign));
                irequest.b(imgurl);
                irequest.a(SdkConfig.assetRequestSetting);
                AdAssetTask ireq = new AdAssetTask(AdRequestManager.getInstance().getCacheQueue(), irequest, baseCampaign.getAdType());
                AdRequestManager.getInstance().enqueue(ireq);
                Logger.getInstance().log("Url formed is :"+ imgurl, LogLevel.DEBUG);
            }
        }
    }
}
