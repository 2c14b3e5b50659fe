/*
 * Handles Volley failures for session requests by forwarding the error's string form, the request
 * type and the caller's callback to ResponseHandler.dispatchError. Exceptions from dispatching are
 * printed and swallowed.
 */
package com.draviza.sdk.network;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SessionErrorListener implements Response.ErrorListener {

    private final NetworkManager owner;
    private final AdSessionCallback callback;
    /**
     * Holds the urlId given to postSessionInit, so the dispatched error identifies which session
     * call failed.
     */
    private final int requestType;

    SessionErrorListener(NetworkManager owner, AdSessionCallback callback, int requestType) {
        this.owner = owner;
        this.callback = callback;
        this.requestType = requestType;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ResponseHandler responseHandler = ResponseHandler.getInstance();
        try{
            responseHandler.dispatchError(error.toString(), requestType, callback);
            // Logging happens only after dispatchError returns normally. If dispatchError throws,
            // this line is skipped.
            Log.d("onErrorResponse", error.toString());
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
