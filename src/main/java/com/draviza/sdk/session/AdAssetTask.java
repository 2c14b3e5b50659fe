package com.draviza.sdk.session;

import java.util.concurrent.ExecutorService;

/**
 * One asset download of a campaign, run on the cache queue it belongs to.
 */
public class AdAssetTask implements Runnable {
    private final ExecutorService queue;
    private final Runnable request;
    private final AdCampaign.AdType adType;

    public AdAssetTask() {
        this(null, null, null);
    }

    public AdAssetTask(ExecutorService queue, Runnable request, AdCampaign.AdType adType) {
        this.queue = queue;
        this.request = request;
        this.adType = adType;
    }

    public ExecutorService getQueue() {
        return queue;
    }

    @Override
    public void run() {
        if (request != null)
            request.run();
    }
}
