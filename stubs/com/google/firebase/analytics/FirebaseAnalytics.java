package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Firebase Analytics (not served here): keeps the events the app logs, in order,
 * in {@link #events} instead of sending them.
 */
public final class FirebaseAnalytics {

    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    public final List<Bundle> events = new ArrayList<>();

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    /** Records the event; its name is kept in the bundle under "event". */
    public void logEvent(String name, Bundle params) {
        Bundle event = new Bundle(params);
        event.putString("event", name);
        events.add(event);
    }
}
