// Stand-in for the AppLovin SDK, an ad service that is not rebuilt here:
// a spec read from its JSON, over the configuration's defaults.
package com.applovin.impl.mediation.spec;

import org.json.JSONObject;

public class e {
    private final JSONObject configuration;
    private final JSONObject spec;

    public e(JSONObject configurationObject, JSONObject spec, com.applovin.impl.sdk.i sdk) {
        this.configuration = configurationObject;
        this.spec = spec;
    }

    protected int a(String key, int defaultValue) {
        return spec.has(key) ? spec.optInt(key, defaultValue) : configuration.optInt(key, defaultValue);
    }

    protected boolean b(String key, boolean defaultValue) {
        return spec.has(key) ? spec.optBoolean(key, defaultValue) : configuration.optBoolean(key, defaultValue);
    }

    public JSONObject j() {
        return configuration;
    }

    public JSONObject k() {
        return spec;
    }
}
