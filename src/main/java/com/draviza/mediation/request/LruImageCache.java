package com.draviza.mediation.request;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

/**
 * This class implements the ImageCache interface from volley
 * backed by an LruCache.
 */
class LruImageCache implements ImageLoader.ImageCache {

    final RequestManager owner;
    private final LruCache<String, Bitmap> cache;

    /**
     * This method is where the LruCache is instantiated.
     * @param owner {@link RequestManager} class to which this LruImageCache belongs to
     */
    LruImageCache(RequestManager owner) {
        this.owner = owner;
        cache = new LruCache<>(20);
    }

    /**
     * This method gets bitmap from LruImageCache.
     * @param key cache key
     * @return bitmap of the image
     */
    @Override
    public Bitmap getBitmap(String key) {
        return cache.get(key);
    }

    /**
     * This method add bitmap to LruImageCache.
     * @param key cache key
     * @param bitmap {@link android.graphics.Bitmap} object
     */
    @Override
    public void putBitmap(String key, Bitmap bitmap) {
        cache.put(key, bitmap);
    }
}
