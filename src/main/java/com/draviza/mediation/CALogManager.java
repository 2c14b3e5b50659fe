/*
 * Writes debug log lines as "type method message value" under the given tag. It does so only after
 * DraviZa.EnableLog(true) sets enabled, and drops every call until then.
 */
package com.draviza.mediation;

import android.util.Log;

public class CALogManager {

    public enum LogType {
        INFO,
        DEV
    }

    private static CALogManager instance;
    boolean enabled = false;

    public static CALogManager Instance() {
        if (instance == null) {
            instance = new CALogManager();
        }
        return instance;
    }

    public void Log(LogType type, String tag, String method, String message, String value) {
        if (enabled) {
            Log.d(tag, type + " " + method + " " + message + " " + value);
        }
    }
}
