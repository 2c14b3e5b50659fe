package com.draviza.sdk;

import android.content.Context;

/**
 * Reads the screen's width and height in pixels from the context's display metrics; DraviZaSdk
 * sends both when it starts a session.
 */
public class DisplayUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
