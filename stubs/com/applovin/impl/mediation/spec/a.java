// Stand-in for the AppLovin SDK, an ad service that is not rebuilt here:
// an ad's spec, with the SDK that reads it and its listener.
package com.applovin.impl.mediation.spec;

import com.applovin.mediation.MaxAdFormat;

import org.json.JSONObject;

public abstract class a extends e {
    public final com.applovin.impl.sdk.i a;
    protected final com.applovin.impl.mediation.i listener;

    public a(JSONObject adSpec, JSONObject defaultConfiguration, com.applovin.impl.mediation.i listener, com.applovin.impl.sdk.i sdk) {
        super(defaultConfiguration, adSpec, sdk);
        this.a = sdk;
        this.listener = listener;
    }

    protected float a(String key, float defaultValue) {
        return k().has(key) ? (float) k().optDouble(key, defaultValue) : (float) j().optDouble(key, defaultValue);
    }

    public MaxAdFormat getFormat() {
        return MaxAdFormat.forLabel(k().optString("ad_format"));
    }

    public abstract a a(com.applovin.impl.mediation.i listener);
}
