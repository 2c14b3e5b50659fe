package com.draviza.sdk.session;

import com.draviza.sdk.network.AdSessionCallback;

import java.util.Hashtable;

/**
 * An ad server answer with the query parameters and the callback of the request that asked for it.
 */
public class ApiResponse {
    private final String body;
    private final Hashtable<String, Object> queryParams;
    private final AdSessionCallback callback;

    public ApiResponse(String body, Hashtable<String, Object> queryParams, AdSessionCallback callback) {
        this.body = body;
        this.queryParams = queryParams;
        this.callback = callback;
    }

    public String getBody() {
        return body;
    }

    public Hashtable<String, Object> getQueryParams() {
        return queryParams;
    }

    public AdSessionCallback getCallback() {
        return callback;
    }
}
