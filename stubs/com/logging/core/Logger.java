// Stand-in for the com.logging.core logging library (not served by Maven Central): writes to android.util.Log.
package com.logging.core;

import android.util.Log;

import com.logging.core.config.LogLevel;

public class Logger {
    private static Logger instance;

    public static Logger getInstance() {
        if (instance == null) {
            instance = new Logger();
        }
        return instance;
    }

    public void log(String message, LogLevel level) {
        Log.d("Logger", level + " " + message);
    }
}
