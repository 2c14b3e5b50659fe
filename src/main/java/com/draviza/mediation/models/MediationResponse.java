/*
 * Bundles a raw mediation server answer with the extras and listener of the request that produced
 * it, so one object can carry all three; its fields never change after construction.
 */
package com.draviza.mediation.models;

import com.draviza.mediation.request.AdLoadListener;

import java.util.Hashtable;

/**
 * A mediation server answer with the extras of the request that asked for it.
 */
public class MediationResponse {
    private final String response;
    private final Hashtable<String, Object> extras;
    private final AdLoadListener listener;

    public MediationResponse(String response, Hashtable<String, Object> extras, AdLoadListener listener) {
        this.response = response;
        this.extras = extras;
        this.listener = listener;
    }

    public String getResponse() {
        return response;
    }

    /**
     * Returns the stored table itself, so any changes a caller makes are seen by every holder of
     * this response.
     */
    public Hashtable<String, Object> getExtras() {
        return extras;
    }

    public AdLoadListener getListener() {
        return listener;
    }
}
