package com.ralrirex.cricket.Utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

public class Conts {

    public static final int SMS_PERMISSION_REQUEST = 113;

    /**
     * True when writing to storage is allowed; otherwise asks for it with the given request code.
     */
    public static boolean isStoragePermissionGranted(Activity activity, int requestCode) {
        return isGranted(activity, requestCode, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * True when incoming SMS may be read; otherwise asks for it.
     */
    public static boolean isSmsReadPermissionGranted(Activity activity) {
        return isGranted(activity, SMS_PERMISSION_REQUEST, Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS);
    }

    private static boolean isGranted(Activity activity, int requestCode, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
                return false;
            }
        }
        return true;
    }

    /**
     * How long ago the time was: "just now", "5 minutes ago", "1 hour ago", "3 days ago",
     * "2 months ago", "1 year ago".
     */
    public static String getlongtoago(long millis) {
        long minutes = (System.currentTimeMillis() - millis) / 60000;
        if (minutes < 1) return "just now";
        if (minutes < 60) return ago(minutes, "minute");
        if (minutes < 60 * 24) return ago(minutes / 60, "hour");
        long days = minutes / (60 * 24);
        if (days < 30) return ago(days, "day");
        if (days < 365) return ago(days / 30, "month");
        return ago(days / 365, "year");
    }

    private static String ago(long count, String unit) {
        return count + " " + unit + (count == 1 ? "" : "s") + " ago";
    }
}
