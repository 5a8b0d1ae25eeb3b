package com.ralrirex.cricket.Utils;

import android.content.Context;

import java.util.UUID;

/**
 * The device id the servers know this install by: made once and kept.
 */
public class GetMyDefinedUDID {

    private static final String UDID = "udid";

    public static String getMyDefinedUDID(Context context) {
        String udid = SharedPrefs.getString(context, UDID);
        if (udid.isEmpty()) {
            udid = UUID.randomUUID().toString();
            SharedPrefs.save(context, UDID, udid);
        }
        return udid;
    }
}
