/*
 * Hands each successful mediation response to the shared ResponseHandler under a request code
 * chosen at construction, not under a fixed code.
 */
package com.draviza.mediation.request;

import com.android.volley.Response;

import com.draviza.mediation.models.MediationResponse;

class RequestCodeResponseListener implements Response.Listener<MediationResponse> {
    final ServerRequestSender owner;
    final int requestCode;

    RequestCodeResponseListener(ServerRequestSender owner, int requestCode) {
        this.owner = owner;
        this.requestCode = requestCode;
    }

    @Override
    public void onResponse(MediationResponse response) {

        ResponseHandler responseHandler = ResponseHandler.getInstance();

        // Exceptions thrown while handling are printed and caught, so they do not propagate out of
        // onResponse to the code that delivered the response.
        try {
            responseHandler.handleResponse(response, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
