/*
 * Receives a successful impression response from Volley, casts it to ApiResponse and passes it to
 * the shared ResponseHandler as request type 4. Any exception thrown by the handler is printed,
 * not propagated.
 */
package com.draviza.sdk.network;

import com.android.volley.Response;
import com.draviza.sdk.session.ApiResponse;

class ImpressionResponseListener implements Response.Listener{

    private final NetworkManager owner;

    ImpressionResponseListener(NetworkManager owner) {
        this.owner = owner;
    }

    public void handleResponse(ApiResponse response){
        ResponseHandler responseHandler = ResponseHandler.getInstance();
        try {
            responseHandler.handleResponse(response, 4);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Object response) {
        // The raw Listener type delivers an Object, so this cast assumes the request always
        // produces an ApiResponse.
        handleResponse((ApiResponse)response);
    }
}
