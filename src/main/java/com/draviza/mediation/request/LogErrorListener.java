package com.draviza.mediation.request;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class LogErrorListener implements Response.ErrorListener {

    final ServerRequestSender owner;

    LogErrorListener(ServerRequestSender owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if(error != null && error.getMessage() != null)
            Log.d("onErrorResponse", error.toString());
    }
}
