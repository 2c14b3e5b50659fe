/*
 * Callbacks that a mediation request invokes as answers arrive: device and user sync results,
 * saving the app's config JSON, and loading ads by format and category, with or without a server
 * answer.
 */
package com.draviza.mediation.request;

import com.draviza.mediation.constants.AdFormat;

/**
 * Receives the mediation server's answers (MediationSyncManager).
 */
public interface AdLoadListener {
    void onSyncUserDeviceSuccess(String message);

    void onSyncUserDeviceError(String error);

    void onSyncUserSuccess(String response, String statsArray);

    void validateAndSaveAppJson(String response, String statsArray);

    void loadAd(AdFormat adFormat, int category);

    void loadAdForPlacement(String response, AdFormat adFormat, int category);
}
