package com.draviza.sdk.logging;

import android.util.Log;

/**
 * Sends messages to the Android log under the caller's tag: ERROR goes to Log.e, while INFO and
 * DEBUG both go to Log.d. Callers share one lazily created instance.
 */
public class SdkLogger {

    public enum LogLevel {
        INFO,
        DEBUG,
        ERROR
    }

    public enum LogScope {
        ALL
    }

    private static SdkLogger instance;

    public static SdkLogger getInstance() {
        if (instance == null) {
            instance = new SdkLogger();
        }
        return instance;
    }

    public void log(String tag, String message, LogLevel level, LogScope scope) {
        if (level == LogLevel.ERROR)
            Log.e(tag, message);
        else
            Log.d(tag, message);
    }
}
