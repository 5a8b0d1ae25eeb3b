package com.ralrirex.cricket;

import android.os.Looper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;

import localserver.LocalServers;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests: starts the local servers of stubs/ (and so points the app at them), and
 * runs the main looper until a condition holds while the app's HTTP calls come back.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * Also resets what earlier tests leave in static state: Butter Knife's click debounce (a flag
     * re-enabled by a posted task that the looper reset drops) and the default EventBus (which
     * still holds the screens earlier tests left started).
     */
    public static String startServers() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            return LocalServers.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Idles the main looper until the condition holds; fails after thirty seconds, a bound only a
     * failure reaches (the first HTTP round trip loads many classes, slow on a slow machine).
     */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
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
