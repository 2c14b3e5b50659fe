/*
 * Reads and writes the app's default shared preferences. Each call looks them up again through the
 * activity that DraviZa holds, so that activity must be set before any call.
 */
package com.draviza.mediation.helper;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.draviza.mediation.DraviZa;

/**
 * The app's default shared preferences, where the synced config and ids are kept.
 */
public class PreferenceStore {

    private static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(DraviZa.Instance().getActivity());
    }

    public static String getString(String key, String defaultValue) {
        return preferences().getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background.
        preferences().edit().putString(key, value).apply();
    }

    public static int getInt(String key, int defaultValue) {
        return preferences().getInt(key, defaultValue);
    }
}
