package com.draviza.mediation.helper;

public class DeviceUtils {

    /**
     * Returns the name of the method that called the caller, for logging.
     */
    public static String getMethodName() {
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        return trace.length > 3 ? trace[3].getMethodName() : "";
    }
}
