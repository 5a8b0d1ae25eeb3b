package com.ralrirex.cricket.Utils;

import android.content.Context;

import com.ralrirex.cricket.BuildConfig;

/**
 * Calls back with the store link when the update configuration requires a version newer than
 * this one.
 */
public class ForceUpdateChecker {

    /**
     * The update configuration, a stand-in for the remote config service: the version that must
     * be installed ("" for none) and where to get it.
     */
    public static String requiredVersion = "";
    public static String storeUrl = BuildConfig.APP_SHARE_URL;

    public interface OnUpdateNeededListener {
        void onUpdateNeeded(String updateUrl);
    }

    private OnUpdateNeededListener onUpdateNeededListener;

    public static ForceUpdateChecker with(Context context) {
        return new ForceUpdateChecker();
    }

    public ForceUpdateChecker onUpdateNeeded(OnUpdateNeededListener listener) {
        onUpdateNeededListener = listener;
        return this;
    }

    public void check() {
        if (isNewer(requiredVersion, BuildConfig.VERSION_NAME)) {
            onUpdateNeededListener.onUpdateNeeded(storeUrl);
        }
    }

    private static boolean isNewer(String required, String current) {
        if (required.isEmpty()) return false;
        String[] a = required.split("\\."), b = current.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0, y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) return x > y;
        }
        return false;
    }
}
