package com.draviza.sdk.session;

import com.draviza.sdk.bannerads.CABannerSize;

import java.util.HashMap;

/**
 * A banner campaign: one banner image for each size.
 */
public class BannerCampaign extends AdCampaign {

    public HashMap<String, Object> getBannerImageUrls() {
        HashMap<String, Object> urls = new HashMap<>();
        for (CABannerSize size : CABannerSize.values()) {
            if (size != CABannerSize.SMART_BANNER)
                urls.put(bannerPath(size), null);
        }
        return urls;
    }

    /**
     * The banner image for the size a banner refreshes to: a smart banner takes the size it resolved to.
     */
    public HashMap<String, Object> getRefreshBannerImageUrls(CABannerSize currentSize, CABannerSize smartbannerSize) {
        HashMap<String, Object> urls = new HashMap<>();
        urls.put(bannerPath(currentSize == CABannerSize.SMART_BANNER ? smartbannerSize : currentSize), null);
        return urls;
    }

    private String bannerPath(CABannerSize size) {
        return assetPath(timestamp, size.name().toLowerCase() + "_banner.png");
    }
}
