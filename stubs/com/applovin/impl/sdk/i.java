// Stand-in for the AppLovin SDK, an ad service that is not rebuilt here:
// the SDK's settings, read from the JSON the SDK was given.
package com.applovin.impl.sdk;

import com.applovin.impl.sdk.b.c;

import org.json.JSONObject;

public class i {
    private final JSONObject settings;

    public i(JSONObject settings) {
        this.settings = settings;
    }

    /** The setting's value, or its default when the settings lack it. */
    @SuppressWarnings("unchecked")
    public <T> T a(c<T> key) {
        Object value = settings.opt(key.name);
        return value != null && key.defaultValue.getClass().isInstance(value) ? (T) value : key.defaultValue;
    }
}
