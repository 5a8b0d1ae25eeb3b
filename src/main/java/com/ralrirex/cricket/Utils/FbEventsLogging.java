/*
 * One shared instance logs an event under the given name, carrying a single "goal" string
 * parameter, to Firebase Analytics for the given context.
 */
package com.ralrirex.cricket.Utils;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Subscription events, logged through analytics.
 */
public class FbEventsLogging {

    /**
     * Created eagerly; the class holds no state, so every caller shares it.
     */
    private static final FbEventsLogging INSTANCE = new FbEventsLogging();

    public static FbEventsLogging getInstance() {
        return INSTANCE;
    }

    public void logSubscriptionEvent(String eventName, String goal, Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("goal", goal);
        FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle);
    }
}
