/*
 * Holds one campaign of an ad session: its type, format, texts and assets, plus a finished flag
 * that the asset callbacks set once caching ends. Image paths are built lazily from SdkInfo's base
 * path, the format's directory, the campaign timestamp and SdkConfig's image aspect ratio. The
 * session base path must therefore be stored before getImagePaths first runs.
 */
package com.draviza.sdk.session;

import com.draviza.sdk.SdkConfig;
import com.draviza.sdk.SdkInfo;

import java.util.HashMap;
import java.util.List;

/**
 * One campaign of an ad session.
 */
public class AdCampaign {

    public enum AdType {
        INTERSTITIALAD,
        VIDEOAD,
        REWARDEDAD,
        NATIVEAD,
        ICONAD,
        BANNERAD
    }

    /**
     * An asset of a campaign, such as the app it promotes.
     */
    public static class Asset {
        private final String id;
        private final String url;

        public Asset(String id, String url) {
            this.id = id;
            this.url = url;
        }

        public String getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }
    }

    protected long id;
    protected AdFormat format;
    protected long campaignId;
    protected int index;
    protected int priority;
    protected List<String> urls;
    protected HashMap<String, Asset> assets;
    protected HashMap<String, Object> imagePaths;
    protected String name;
    protected AdType adType;
    protected boolean finished;
    protected long timestamp;
    protected String title;
    protected String subtitle;
    protected String description;
    protected String callToAction;

    public AdType getAdType() {
        return adType;
    }

    public long getId() {
        return id;
    }

    public AdFormat getFormat() {
        return format;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDescription() {
        return description;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public Asset getAppToPromote() {
        // Returns null when the asset map has no appToPromote entry; the map itself must be
        // non-null.
        return assets.get("appToPromote");
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    /**
     * The campaign's image paths on the CDN, as keys: base path, format folder, timestamp, aspect ratio.
     */
    public HashMap<String, Object> getImagePaths() {
        // Built on the first call and reused afterwards, so later changes to the base path or
        // aspect ratio do not reach paths already built. Each value is null; only the keys matter.
        if (imagePaths == null) {
            imagePaths = new HashMap<>();
            // Example: base path "cdn/", format directory "img", timestamp 42 and ratio 16x9 give
            // "cdn/img/42/16x9_image.png".
            imagePaths.put(assetPath(timestamp, SdkConfig.imageAspectRatio + "_image.png"), null);
        }
        return imagePaths;
    }

    protected String assetPath(long folder, String file) {
        // Removes every space from the whole path, including any in the base path, directory or
        // file name; for example "cdn /img/42/a b.png" becomes "cdn/img/42/ab.png".
        return (SdkInfo.getInstance().getBasePath() + format.getDirectory() + "/" + folder + "/" + file).replace(" ", "");
    }
}
