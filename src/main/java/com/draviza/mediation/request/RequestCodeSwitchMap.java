/*
 * Gives each of the five listed RequestCode constants a fixed number from 1 to 5, stored at that
 * constant's ordinal. Any other constant reads 0.
 */
package com.draviza.mediation.request;

// Maps each RequestCode constant to its case index in switch statements.
class RequestCodeSwitchMap {
    static final int[] caseIndex = new int[RequestCode.values().length];

    static {
        // A constant absent from the loaded RequestCode enum throws NoSuchFieldError, which is
        // caught here. It only leaves its slot at 0 and does not stop class initialization.
        try {
            caseIndex[RequestCode.REQUESTCODE_CONFIG_USER_APP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndex[RequestCode.REQUESTCODE_SYNC_USER_APP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndex[RequestCode.REQUESTCODE_SEND_STATS_ONPAUSE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndex[RequestCode.REQUESTCODE_LOAD_AUTOMEDIATION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            caseIndex[RequestCode.REQUESTCODE_PLUGIN_PATCH.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
