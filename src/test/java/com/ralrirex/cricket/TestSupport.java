package com.ralrirex.cricket;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import localserver.LocalServers;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests: starts the local servers of stubs/ (and so points the app at them), and
 * runs the main looper until a condition holds while the app's HTTP calls come back.
 */
public final class TestSupport {

    private TestSupport() {
    }

    public static String startServers() {
        try {
            return LocalServers.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Idles the main looper until the condition holds; fails after ten seconds. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in time");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
