/*
 * Passes each successful mediation response to the shared ResponseHandler with the fixed code 4,
 * so every response through this listener is handled under that one code.
 */
package com.draviza.mediation.request;

import com.android.volley.Response;

import com.draviza.mediation.models.MediationResponse;

class AutoMediationResponseListener implements Response.Listener<MediationResponse> {

    final ServerRequestSender owner;

    AutoMediationResponseListener(ServerRequestSender owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(MediationResponse response) {
        ResponseHandler responseHandler = ResponseHandler.getInstance();

        try {
            // Exceptions from handling are printed and caught, so they do not propagate out of
            // onResponse.
            responseHandler.handleResponse(response, 4);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
