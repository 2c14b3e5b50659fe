/*
 * Gives Volley's ImageLoader an in-memory bitmap cache keyed by URL, backed by an LruCache that
 * evicts the least recently used bitmap once full.
 */
package com.draviza.sdk.network;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

class BitmapLruCache implements ImageLoader.ImageCache {
    private final VolleyManager owner;

    private final LruCache<String, Bitmap> cache;

    BitmapLruCache(VolleyManager owner) {
        this.owner = owner;
        // With LruCache's default entry size of one, this limit means at most twenty bitmaps,
        // whatever their pixel size.
        this.cache = new LruCache<>(20);
    }

    @Override
    public Bitmap getBitmap(String url) {
        return cache.get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        cache.put(url, bitmap);
    }
}
