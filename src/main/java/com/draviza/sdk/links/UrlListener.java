/*
 * Callback contract reporting whether an attempt to open a given URL succeeded or failed.
 */
package com.draviza.sdk.links;

public interface UrlListener {
    void onUrlOpened(String url);
    void onUrlFailed(String url);
}
