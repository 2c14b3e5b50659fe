// Stand-in for the guardanis ImageLoader library: downloads a video URL into the file cache.
package com.guardanis.imageloader;

import android.content.Context;

/**
 * run downloads the URL into the shared ImageLoader file cache on the calling thread, then calls
 * either the error or the success callback. The cache duration is ignored.
 */
public class VideoRequest implements Runnable {

    public interface VideoSuccessCallback {
        void onSuccess(VideoRequest request);
    }

    public interface VideoErrorCallback {
        void onError(VideoRequest request, Throwable error);
    }

    private final Context context;
    private String url;
    private VideoSuccessCallback successCallback;
    private VideoErrorCallback errorCallback;

    public VideoRequest(Context context) {
        this.context = context;
    }

    public VideoRequest a(String url) {
        this.url = url;
        return this;
    }

    /** How long the file is kept in the cache. */
    public VideoRequest a(long cacheDurationMs) {
        return this;
    }

    public VideoRequest a(VideoSuccessCallback callback) {
        this.successCallback = callback;
        return this;
    }

    public VideoRequest a(VideoErrorCallback callback) {
        this.errorCallback = callback;
        return this;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void run() {
        try {
            ImageLoader.a(context).b().download(url);
        } catch (Exception e) {
            if (errorCallback != null)
                errorCallback.onError(this, e);
            return;
        }
        if (successCallback != null)
            successCallback.onSuccess(this);
    }
}
