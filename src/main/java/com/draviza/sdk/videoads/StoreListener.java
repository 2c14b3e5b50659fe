/*
 * Callback contract notified when the ad has opened the app store.
 */
package com.draviza.sdk.videoads;

public interface StoreListener {
    void openedStore();
}
