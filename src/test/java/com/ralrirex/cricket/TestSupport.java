package com.ralrirex.cricket;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.ralrirex.cricket.Subscription.View.SubscriptionScreen;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;

import localserver.LocalServers;
import localserver.SubscriptionServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests: starts the local servers of stubs/ (and so points the app at them), and
 * runs the main looper until a condition holds while the app's HTTP calls come back.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * Also resets the static state earlier tests leave: the billing stand-in's flags, Butter Knife's
     * click debounce (re-enabled by a task the looper reset drops) and the default EventBus.
     */
    public static String startServers() {
        SubscriptionServer.paid = SubscriptionServer.lowBalance = SubscriptionServer.freeTrial = SubscriptionServer.autoReadPinDu = false;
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
     * Subscribes as a user does, the billing stand-in set to paid: phone, PIN and confirm. Returns
     * the screen it opens, and empties the started list (the PIN step asks for SMS permissions).
     */
    public static Intent subscribe(String phone) {
        SubscriptionServer.paid = true;
        SubscriptionScreen screen = Robolectric.buildActivity(SubscriptionScreen.class).setup().get();
        ((EditText) screen.findViewById(R.id.phoneNumberField)).setText(phone);
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.sendPinButton).performClick();
        await(() -> screen.findViewById(R.id.enterPinLayout).getVisibility() == View.VISIBLE);
        ((EditText) screen.findViewById(R.id.pinCodeField)).setText("1234");
        screen.findViewById(R.id.buttonSubscribe).performClick();
        await(screen::isFinishing);
        Intent next = shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).clearNextStartedActivities();
        return next;
    }

    /** Idles the main looper until the condition holds; fails after thirty seconds (slow machines). */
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
