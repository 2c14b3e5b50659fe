/*
 * Receives successful Volley responses, casts each to ApiResponse, and hands it with the request
 * type fixed at construction to the shared ResponseHandler singleton.
 */
package com.draviza.sdk.network;

import com.android.volley.Response;
import com.draviza.sdk.session.ApiResponse;

class SessionResponseListener implements Response.Listener{

    private final NetworkManager owner;
    private final int requestType;

    SessionResponseListener(NetworkManager owner, int requestType) {
        this.owner = owner;
        this.requestType = requestType;
    }

    public void handleResponse(ApiResponse response){
        ResponseHandler responseHandler = ResponseHandler.getInstance();
        try {
            responseHandler.handleResponse(response, requestType);
        } catch (Exception e) {
            e.printStackTrace();
            // If handling throws, the exception text is reported as an error with the same request
            // type, through the callback carried by the response itself.
            responseHandler.dispatchError(e.toString(), requestType, response.getCallback());
        }
    }

    @Override
    public void onResponse(Object response) {
        // A response that is not an ApiResponse throws ClassCastException here, before the try
        // block in handleResponse.
        handleResponse((ApiResponse)response);
    }
}
