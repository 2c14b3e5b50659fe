/*
 * Keeps one shared Volley request queue and an image loader with an LruImageCache, both created
 * through the lazy singleton getInstance, and tags each request before queuing it.
 */
package com.draviza.mediation.request;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

public class RequestManager {
    private static Context appContext;
    private static RequestManager instance;
    private ImageLoader imageLoader;
    private RequestQueue queue;

    private RequestManager(Context context) {
        // This must be set before getQueue runs, because getQueue builds the queue from this
        // static context's application context.
        appContext = context;
        queue = getQueue();
        this.imageLoader = new ImageLoader(queue, new LruImageCache(this));
    }

    /**
     * Only the first caller's context is kept. Later calls return the same instance and ignore
     * their argument.
     */
    public static synchronized RequestManager getInstance(Context context) {
        if (instance == null) {
            instance = new RequestManager(context);
        }
        return instance;
    }

    public RequestQueue getQueue() {
        if (this.queue == null) {
            this.queue = Volley.newRequestQueue(appContext.getApplicationContext());
        }
        return this.queue;
    }

    public <T> void addRequest(Request<T> request, String tag) {
        request.setTag(tag);
        getQueue().add(request);
    }

}
