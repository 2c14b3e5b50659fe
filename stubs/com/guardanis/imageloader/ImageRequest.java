// Stand-in for the guardanis ImageLoader library: downloads an image URL into the file cache.
package com.guardanis.imageloader;

import android.content.Context;

public class ImageRequest implements Runnable {

    public interface ImageSuccessCallback {
        void onSuccess(ImageRequest request);
    }

    public interface ImageErrorCallback {
        void onError(ImageRequest request, Throwable error);
    }

    private final Context context;
    private String url;
    private ImageSuccessCallback successCallback;
    private ImageErrorCallback errorCallback;

    public ImageRequest(Context context) {
        this.context = context;
    }

    /** The width the image is wanted at. */
    public ImageRequest a(int requiredWidth) {
        return this;
    }

    /** How long the file is kept in the cache. */
    public ImageRequest a(long cacheDurationMs) {
        return this;
    }

    public ImageRequest a(ImageSuccessCallback callback) {
        this.successCallback = callback;
        return this;
    }

    public ImageRequest a(ImageErrorCallback callback) {
        this.errorCallback = callback;
        return this;
    }

    public ImageRequest b(String url) {
        this.url = url;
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
