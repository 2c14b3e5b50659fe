/*
 * Wraps one cached campaign for display in the app's own views. The getters pass through the
 * campaign's texts, and the register and load methods fill and show the given views. hideNativeAd
 * hides every view this object has shown. A tap on the action button posts an impression with the
 * advertising ids and test mode, then opens the promoted app's URL when the campaign has one.
 */
package com.draviza.sdk.nativeads;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.draviza.sdk.DraviZaSdk;
import com.draviza.sdk.SdkConfig;
import com.draviza.sdk.device.DeviceInfoStore;
import com.draviza.sdk.network.NetworkManager;
import com.draviza.sdk.session.AdCampaign;
import com.guardanis.imageloader.ImageLoader;

import java.io.File;
import java.util.UUID;

/**
 * A native ad of a cached campaign: its texts, its image, and the click that records and opens it.
 */
public class NativeAd implements View.OnClickListener {
    private final AdCampaign campaign;
    private final String sceneId;
    private final DraviZaSdk sdk;
    /**
     * Slots for the views this ad made visible, in the order AdChoices, action button, image;
     * empty slots stay null and are skipped when hiding.
     */
    private View[] shownViews = new View[3];

    public NativeAd(AdCampaign campaign, String sceneId, DraviZaSdk sdk) {
        this.campaign = campaign;
        this.sceneId = sceneId;
        this.sdk = sdk;
    }

    public String getAdTitle() {
        return campaign.getTitle();
    }

    public String getAdSubTitle() {
        return campaign.getSubtitle();
    }

    public String getAdDescription() {
        return campaign.getDescription();
    }

    public void setAdChoices(AdChoices adChoices) {
        // A null view means the layout has no AdChoices mark, so nothing is shown or recorded for
        // hiding.
        if (adChoices != null) {
            adChoices.setVisibility(View.VISIBLE);
            shownViews[0] = adChoices;
        }
    }

    public void registerClickToAction(ActionButton actionButton) {
        if (actionButton != null) {
            // Without a campaign call-to-action, the button keeps its own text.
            if (campaign.getCallToAction() != null)
                actionButton.setText(campaign.getCallToAction());
            // This object is the listener, so a tap on the button runs onClick below.
            actionButton.setOnClickListener(this);
            actionButton.setVisibility(View.VISIBLE);
            shownViews[1] = actionButton;
        }
    }

    /**
     * Shows the campaign's cached image.
     */
    public void loadAdImage(ImageView imageView) {
        // Uses the first image path for which the loader has a cached file. If none is cached, the
        // view is left unchanged and is not recorded for hiding. The paths come from
        // getImagePaths, which builds one entry from the timestamp and aspect ratio.
        for (String path : campaign.getImagePaths().keySet()) {
            File file = ImageLoader.a(SdkConfig.appContext).b().c(path);
            if (file != null) {
                // The file is decoded on the calling thread.
                imageView.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
                imageView.setVisibility(View.VISIBLE);
                shownViews[2] = imageView;
                return;
            }
        }
    }

    public void hideNativeAd() {
        for (View view : shownViews) {
            if (view != null)
                view.setVisibility(View.GONE);
        }
    }

    /**
     * Records the click with the ad server and opens the promoted app.
     */
    @Override
    public void onClick(View view) {
        DeviceInfoStore deviceInfo = DeviceInfoStore.getInstance();
        // Posted before the URL is opened, with a fresh random UUID for each tap, so the click is
        // sent even when there is no app to open.
        NetworkManager.getInstance().postImpression(8, campaign, sceneId, UUID.randomUUID().toString(), null, null,
                deviceInfo.getAdvertisingId(), deviceInfo.getEncodedAdvertisingId(), sdk, SdkConfig.appContext, sdk.isTestMode());
        AdCampaign.Asset app = campaign.getAppToPromote();
        // Without an app asset or its URL, the tap is only recorded.
        if (app != null && app.getUrl() != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(app.getUrl()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            view.getContext().startActivity(intent);
        }
    }
}
