package com.draviza.mediation.request;

/**
 * The mediation server's endpoints.
 */
public enum RequestCode {
    REQUESTCODE_CONFIG_USER_APP,
    REQUESTCODE_SYNC_USER_APP,
    REQUESTCODE_SEND_STATS_ONPAUSE,
    REQUESTCODE_LOAD_AUTOMEDIATION,
    REQUESTCODE_PLUGIN_PATCH,
    REQUESTCODE_EMPTY;

    /**
     * The mediation server's base URL; an app or a test may point it elsewhere.
     */
    public static String baseUrl = "https://mediation.adnetwork.example/api/";

    /**
     * The key that signs the mediation server's requests; an app sets the one its server gave it.
     */
    public static String signingSecret = "YOUR_SIGNING_SECRET";

    public String getUrl(RequestCode code) {
        switch (RequestCodeSwitchMap.caseIndex[code.ordinal()]) {
            case 1:
                return baseUrl + "configUserApp";
            case 2:
                return baseUrl + "syncUserApp";
            case 3:
                return baseUrl + "sendStatsOnPause";
            case 4:
                return baseUrl + "loadAutomediation";
            case 5:
                return baseUrl + "pluginPatch";
        }
        return baseUrl;
    }
}
