/*
 * Forwards a failed Volley ad-load request to the shared ResponseHandler, then logs the error
 * message if there is one. The handler receives the scene index, the ad format's value and the
 * caller's AdLoadListener, all fixed when the listener is built, so each instance serves one
 * request.
 */
package com.draviza.mediation.request;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.draviza.mediation.constants.AdFormat;
import com.draviza.mediation.constants.PlaceholderName;

class AdLoadErrorListener implements Response.ErrorListener {

    final ServerRequestSender owner;
    final PlaceholderName placeholder;
    final AdFormat adFormat;
    final AdLoadListener callback;
    final int sceneIndex;

    AdLoadErrorListener(ServerRequestSender owner, PlaceholderName placeholder, int sceneIndex, AdFormat adFormat, AdLoadListener callback) {
        this.owner = owner;
        this.placeholder = placeholder;
        this.sceneIndex = sceneIndex;
        this.adFormat = adFormat;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ResponseHandler responseHandler = ResponseHandler.getInstance();

        try {
            // Passes the fixed code 4. Any exception from dispatch is printed and caught, so the
            // logging below still runs.
            responseHandler.dispatch(sceneIndex, adFormat.getValue(), 4, error.toString(), callback);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if(error != null && error.getMessage() != null)
            Log.d("onErrorResponse", error.getMessage());

    }
}
