/*
 * Thin static wrappers over one private preferences file: each read opens the file by name and
 * returns the given default when the key is missing, and each save writes one key asynchronously
 * with apply. The keys are shared constants so that writers and readers agree, for example on the
 * app start JSON and the selected plan.
 */
package com.ralrirex.cricket.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored values, in one SharedPreferences file.
 */
public class SharedPrefs {

    public static final String PREF_KEY_APPSTART = "app_start";
    public static final String PREF_KEY_TELCO = "telco";
    public static final String PREF_SELECTED_PACKAGE = "selected_package";
    public static final String FCM_TOKEN = "fcm_token";
    public static final String FCM_TOKEN_UPDATED = "fcm_token_updated";
    public static final String UTM_SOURCE = "utm_source";
    public static final String UTM_MEDIUM = "utm_medium";
    public static final String UTM_CONTENT = "utm_content";
    public static final String UTM_CAMPAIGN = "utm_campaign";
    public static final String APP_LANGUAGE = "app_language";

    private static SharedPreferences prefs(Context context) {
        // MODE_PRIVATE keeps the file to this app; if the name changes, values already stored
        // would no longer be found.
        return context.getSharedPreferences("cricket_prefs", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        // Missing keys read as "", which GetMyDefinedUDID relies on to tell that no id has been
        // made yet.
        return getString(context, key, "");
    }

    public static String getString(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    /**
     * SharedPreferences throws ClassCastException if the key was saved with another type.
     */
    public static int getInt(Context context, String key, int defaultValue) {
        return prefs(context).getInt(key, defaultValue);
    }

    public static Boolean getBoolean(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    public static void save(Context context, String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // sees the new value.
        prefs(context).edit().putString(key, value).apply();
    }

    public static void save(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void savePref(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
