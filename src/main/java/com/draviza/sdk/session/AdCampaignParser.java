/*
 * Builds one ad campaign from a JSON object read key by key, then chooses its class from the ad
 * type: CachedAdData for VIDEOAD, ReferencedAdData for REWARDEDAD, BannerCampaign for BANNERAD and
 * AdCampaign for any other type. The reader must sit just before the campaign's opening brace and
 * is left just after its closing one, so a caller can parse several campaigns in a row.
 */
package com.draviza.sdk.session;

import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Reads one campaign of the session answer into the class its ad type needs.
 */
public class AdCampaignParser {

    public AdCampaign parse(JsonReader reader) throws IOException {
        // Absent keys keep these values: numbers 0, text null, format INTERSTITIAL, type
        // INTERSTITIALAD, no urls and no assets.
        long id = 0, campaignId = 0, timestamp = 0;
        int index = 0, priority = 0;
        String name = null, title = null, subtitle = null, description = null, callToAction = null;
        AdFormat format = AdFormat.INTERSTITIAL;
        AdCampaign.AdType adType = AdCampaign.AdType.INTERSTITIALAD;
        List<String> urls = new ArrayList<>();
        HashMap<String, AdCampaign.Asset> assets = new HashMap<>();

        reader.beginObject();
        while (reader.hasNext()) {
            // A key seen twice keeps its last value, except urls, whose arrays all append to one
            // list.
            String key = reader.nextName();
            if ("id".equals(key)) {
                id = reader.nextLong();
            } else if ("campaignId".equals(key)) {
                campaignId = reader.nextLong();
            } else if ("timestamp".equals(key)) {
                timestamp = reader.nextLong();
            } else if ("index".equals(key)) {
                index = reader.nextInt();
            } else if ("priority".equals(key)) {
                priority = reader.nextInt();
            } else if ("name".equals(key)) {
                name = reader.nextString();
            } else if ("title".equals(key)) {
                title = reader.nextString();
            } else if ("subtitle".equals(key)) {
                subtitle = reader.nextString();
            } else if ("description".equals(key)) {
                description = reader.nextString();
            } else if ("callToAction".equals(key)) {
                callToAction = reader.nextString();
            } else if ("format".equals(key)) {
                // valueOf needs the exact constant name: "VIDEO" gives AdFormat.VIDEO, while
                // "video" throws IllegalArgumentException and aborts the parse; adType works the
                // same way.
                format = AdFormat.valueOf(reader.nextString());
            } else if ("adType".equals(key)) {
                adType = AdCampaign.AdType.valueOf(reader.nextString());
            } else if ("urls".equals(key)) {
                reader.beginArray();
                while (reader.hasNext())
                    urls.add(reader.nextString());
                reader.endArray();
            } else if ("appToPromote".equals(key)) {
                // Only id and url are read, each staying null if absent, and the asset is stored
                // even when both are null.
                String assetId = null, assetUrl = null;
                reader.beginObject();
                while (reader.hasNext()) {
                    String assetKey = reader.nextName();
                    if ("id".equals(assetKey))
                        assetId = reader.nextString();
                    else if ("url".equals(assetKey))
                        assetUrl = reader.nextString();
                    else
                        reader.skipValue();
                }
                reader.endObject();
                assets.put("appToPromote", new AdCampaign.Asset(assetId, assetUrl));
            } else {
                // skipValue consumes the whole value, nested objects and arrays included, so the
                // reader stays at the next name.
                reader.skipValue();
            }
        }
        reader.endObject();

        AdCampaign campaign;
        if (adType == AdCampaign.AdType.VIDEOAD)
            campaign = new CachedAdData(id, format, campaignId, index, priority, urls, assets, null, name, adType);
        else if (adType == AdCampaign.AdType.REWARDEDAD)
            campaign = new ReferencedAdData(id, format, campaignId, index, priority, urls, assets, null, name, adType);
        else {
            campaign = adType == AdCampaign.AdType.BANNERAD ? new BannerCampaign() : new AdCampaign();
            campaign.id = id;
            campaign.format = format;
            campaign.campaignId = campaignId;
            campaign.index = index;
            campaign.priority = priority;
            campaign.urls = urls;
            campaign.assets = assets;
            campaign.name = name;
            campaign.adType = adType;
        }
        // These five fields are set for every type after construction, since no constructor above
        // takes them; BannerCampaign builds its image paths from timestamp.
        campaign.timestamp = timestamp;
        campaign.title = title;
        campaign.subtitle = subtitle;
        campaign.description = description;
        campaign.callToAction = callToAction;
        return campaign;
    }
}
