/*
 * Downloads campaign assets on two single-thread queues: one for rewarded campaigns and one for
 * the rest. Downloads of each kind therefore run one at a time, in submit order. Callers wrap each
 * download in an AdAssetTask that names its queue. The callback classes then set the campaign's
 * finished flag and, for video campaigns, its video-ready flag. DraviZaSdk reads the finished flag
 * when it hands out native and icon ads.
 */
package com.draviza.sdk;

import com.draviza.sdk.logging.SdkLogger;
import com.draviza.sdk.session.AdAssetTask;
import com.draviza.sdk.session.AdCampaign;
import com.draviza.sdk.session.CachedAdData;
import com.draviza.sdk.session.ReferencedAdData;
import com.guardanis.imageloader.ImageRequest;
import com.guardanis.imageloader.VideoRequest;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The queues that download campaign assets, and the callbacks that mark a campaign's assets ready.
 */
public class AdRequestManager {
    private static AdRequestManager instance;
    /**
     * One worker thread per executor, so tasks on the same queue never overlap.
     */
    private final ExecutorService cacheQueue = Executors.newSingleThreadExecutor();
    private final ExecutorService rewardedCacheQueue = Executors.newSingleThreadExecutor();

    public static AdRequestManager getInstance() {
        if (instance == null) {
            instance = new AdRequestManager();
        }
        return instance;
    }

    public ExecutorService getCacheQueue() {
        return cacheQueue;
    }

    public ExecutorService getRewardedCacheQueue() {
        return rewardedCacheQueue;
    }

    /**
     * Runs the task on its own queue; a task with a null queue, such as one made with the
     * no-argument AdAssetTask constructor, throws a NullPointerException here.
     */
    public void enqueue(AdAssetTask task) {
        task.getQueue().execute(task);
    }

    /**
     * Queues a campaign's image and then its video.
     */
    public void enqueueWithVideo(AdAssetTask imageTask, AdAssetTask videoTask) {
        // An image task with no queue is skipped, so an AdAssetTask made without arguments can be
        // passed when there is no image. The video task gets no such check and needs a queue. When
        // both tasks share a queue, the image download ends before the video download starts.
        if (imageTask.getQueue() != null)
            enqueue(imageTask);
        enqueue(videoTask);
    }

    /**
     * All cache messages go to one tag at debug level.
     */
    private static void log(String message) {
        SdkLogger.getInstance().log("info_Cache", message, SdkLogger.LogLevel.DEBUG, SdkLogger.LogScope.ALL);
    }

    /**
     * Marks an image campaign finished once its image is cached.
     */
    public static class ImageAssetCallback implements ImageRequest.ImageSuccessCallback, ImageRequest.ImageErrorCallback {
        /**
         * Shared with the subclasses, which update the flags of this same campaign.
         */
        final AdCampaign campaign;

        public ImageAssetCallback(AdCampaign campaign) {
            this.campaign = campaign;
        }

        @Override
        public void onSuccess(ImageRequest request) {
            // Setting finished makes the campaign eligible for DraviZaSdk's native and icon
            // lookups.
            campaign.setFinished(true);
        }

        @Override
        public void onError(ImageRequest request, Throwable error) {
            // A failed image is only logged here; the campaign's finished flag keeps whatever
            // value it had.
            log("image failed: " + request.getUrl() + " " + error);
        }
    }

    /**
     * Marks a banner campaign finished once a banner image is cached.
     */
    public static class BannerAssetCallback extends ImageAssetCallback {
        /**
         * Adds no behaviour, so banner image success and failure are handled like any other image.
         */
        public BannerAssetCallback(AdCampaign campaign) {
            super(campaign);
        }
    }

    /**
     * Marks a video campaign's image finished and its video ready, or failed.
     */
    public static class VideoAssetCallback extends ImageAssetCallback
            implements VideoRequest.VideoSuccessCallback, VideoRequest.VideoErrorCallback {

        public VideoAssetCallback(AdCampaign campaign) {
            super(campaign);
        }

        @Override
        public void onError(ImageRequest request, Throwable error) {
            // Logs through the parent and then clears finished. A video campaign whose image
            // failed is thus not handed out, even if an earlier success had set the flag.
            super.onError(request, error);
            campaign.setFinished(false);
        }

        @Override
        public void onSuccess(VideoRequest request) {
            // Video success touches only the video-ready flag; the finished flag is driven by the
            // image callbacks alone.
            setVideoReady(true);
        }

        @Override
        public void onError(VideoRequest request, Throwable error) {
            log("video failed: " + request.getUrl() + " " + error);
            setVideoReady(false);
        }

        /**
         * Only CachedAdData and ReferencedAdData carry a video-ready flag; for any other campaign
         * type the value is dropped and nothing happens.
         */
        private void setVideoReady(boolean ready) {
            if (campaign instanceof CachedAdData)
                ((CachedAdData) campaign).setVideoReady(ready);
            else if (campaign instanceof ReferencedAdData)
                ((ReferencedAdData) campaign).setVideoReady(ready);
        }
    }
}
