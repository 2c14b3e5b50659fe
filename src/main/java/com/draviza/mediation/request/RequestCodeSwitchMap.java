package com.draviza.mediation.request;

// Maps each RequestCode constant to its case index in switch statements.
class RequestCodeSwitchMap {
    static final int[] $SwitchMap$com$draviza$mediation$request$RequestCode = new int[RequestCode.values().length];

    static {
        try {
            $SwitchMap$com$draviza$mediation$request$RequestCode[RequestCode.REQUESTCODE_CONFIG_USER_APP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$draviza$mediation$request$RequestCode[RequestCode.REQUESTCODE_SYNC_USER_APP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$draviza$mediation$request$RequestCode[RequestCode.REQUESTCODE_SEND_STATS_ONPAUSE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$draviza$mediation$request$RequestCode[RequestCode.REQUESTCODE_LOAD_AUTOMEDIATION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$draviza$mediation$request$RequestCode[RequestCode.REQUESTCODE_PLUGIN_PATCH.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
