/*
 * Logs a failed request's error when it has a message, then reports it to the shared
 * ResponseHandler under the request code given at construction, along with the caller's
 * AdLoadListener.
 */
package com.draviza.mediation.request;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class LogErrorListener implements Response.ErrorListener {

    final ServerRequestSender owner;
    final int requestCode;
    final AdLoadListener callback;

    LogErrorListener(ServerRequestSender owner, int requestCode, AdLoadListener callback) {
        this.owner = owner;
        this.requestCode = requestCode;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if(error != null && error.getMessage() != null)
            Log.d("onErrorResponse", error.toString());

        try {
            // Passes the stored code in both the first and third positions, with 0 between them.
            // String.valueOf turns a null error into the text "null" instead of throwing.
            ResponseHandler.getInstance().dispatch(requestCode, 0, requestCode, String.valueOf(error), callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
