/*
 * Runs the start and subscription flows against the local servers, setting SubscriptionServer's
 * static flags to choose how billing answers. Splash, the subscription screens and the web sign-up
 * are built one at a time with Robolectric, and nextScreen reports which activity each one starts.
 * SMS cases build a raw GSM SMS-DELIVER PDU in sms and pack. That PDU is either broadcast to the
 * whole app or handed straight to IncomingSms, whose local rebroadcast pinFrom collects.
 */
package com.ralrirex.cricket;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ralrirex.cricket.Home.Activity.View.HomeActivity;
import com.ralrirex.cricket.Model.AppStart.AppStartModel;
import com.ralrirex.cricket.Subscription.IncomingSms;
import com.ralrirex.cricket.Subscription.TelcoEnum;
import com.ralrirex.cricket.Subscription.View.SubscriptionScreen;
import com.ralrirex.cricket.Subscription.VivaSubscription.Handler.JsHandler;
import com.ralrirex.cricket.Subscription.VivaSubscription.View.VivaSubscriptionScreen;
import com.ralrirex.cricket.Utils.CricStrings;
import com.ralrirex.cricket.Utils.SharedPrefs;
import com.ralrirex.cricket.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import localserver.LocalServers;
import localserver.SubscriptionServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Start and subscription against the local billing stand-in: unpaid keeps the user out; a paid
 * answer (set by test code only) lets the user in.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAndSubscriptionTest {

    /**
     * The running test's Robolectric application, used for preferences, permissions and
     * broadcasts.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.startServers();
        // Granted up front so that the PIN step does not stop to request them.
        shadowOf(app).grantPermissions(Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS);
    }

    @Test
    public void unpaidStartLeadsToSubscription() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(SubscriptionScreen.class.getName(), nextScreen(splash));
        // The app-start reply is stored in preferences as JSON; status 0 here marks the unpaid
        // user.
        AppStartModel saved = new Gson().fromJson(SharedPrefs.getString(app, SharedPrefs.PREF_KEY_APPSTART), AppStartModel.class);
        assertEquals(0, saved.getUser().getStatus());
        assertEquals("mobilink", SharedPrefs.getString(app, SharedPrefs.PREF_KEY_TELCO));
    }

    @Test
    public void offlineStartOffersRetry() {
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        NetworkInfo online = manager.getActiveNetworkInfo();
        // A null active network makes the device look offline to the app.
        shadowOf(manager).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idling lets the snackbar appear before its action view is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        TextView retry = splash.findViewById(android.support.design.R.id.snackbar_action);
        assertEquals("Retry", retry.getText().toString());
        assertNull(shadowOf(splash).peekNextStartedActivity());
        // Restored before Retry so that the second attempt finds a network.
        shadowOf(manager).setActiveNetworkInfo(online);
        retry.performClick();
        assertEquals(SubscriptionScreen.class.getName(), nextScreen(splash));
    }

    @Test
    public void unpaidSubscriptionKeepsUserOut() {
        SubscriptionScreen screen = Robolectric.buildActivity(SubscriptionScreen.class).setup().get();
        click(screen, R.id.sendPinButton);
        assertEquals("Please enter your mobile number", ShadowToast.getTextOfLatestToast());
        ((RadioGroup) screen.findViewById(R.id.radioGroup)).getChildAt(1).performClick();
        assertEquals("weekly", SharedPrefs.getString(app, SharedPrefs.PREF_SELECTED_PACKAGE));
        ((EditText) screen.findViewById(R.id.phoneNumberField)).setText("03001234567");
        click(screen, R.id.sendPinButton);
        TestSupport.await(() -> screen.findViewById(R.id.enterPinLayout).getVisibility() == View.VISIBLE);
        assertEquals("A PIN has been sent to 03001234567", text(screen, R.id.enterPinTV));
        ((TextView) screen.findViewById(R.id.enterPinTV)).setText("");
        click(screen, R.id.buttonResend);
        TestSupport.await(() -> text(screen, R.id.enterPinTV).length() > 0);
        click(screen, R.id.buttonSubscribe);
        assertEquals("Please enter the PIN", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.pinCodeField)).setText("1234");
        click(screen, R.id.buttonSubscribe);
        // Unpaid, a confirm with a PIN ends in a failure toast, no next screen and a screen that
        // stays open.
        TestSupport.await(() -> ShadowToast.getTextOfLatestToast().startsWith("Subscription failed"));
        assertNull(shadowOf(screen).peekNextStartedActivity());
        assertFalse(screen.isFinishing());
        click(screen, R.id.skipSubscription);
        assertEquals(HomeActivity.class.getName(), nextScreen(screen));
    }

    @Test
    public void paidSubscriptionLetsUserIn() {
        assertEquals(HomeActivity.class.getName(), TestSupport.subscribe("03001234567").getComponent().getClassName());
        // After a paid subscription the stored user has status 1 and the phone number entered.
        AppStartModel saved = new Gson().fromJson(SharedPrefs.getString(app, SharedPrefs.PREF_KEY_APPSTART), AppStartModel.class);
        assertEquals(1, saved.getUser().getStatus());
        assertEquals("03001234567", saved.getUser().getPhone());
        // A later start with the saved paid state goes straight to HomeActivity.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(HomeActivity.class.getName(), nextScreen(splash));
    }

    @Test
    public void smsPinReachesTheOpenScreen() {
        SubscriptionScreen screen = Robolectric.buildActivity(SubscriptionScreen.class).setup().get();
        // Sent as a system broadcast, the SMS ends up as the text of the open screen's PIN field.
        app.sendBroadcast(sms("JazzCricket", "Your Cricket PIN is 4821"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("4821", text(screen, R.id.pinCodeField));
    }

    @Test
    public void smsPinPatternsAndSenders() {
        // Each sender has its own rule: the digits after pin are kept, a ten-digit run is cut to
        // its first eight, and text with no PIN gives null.
        assertEquals("567890", pinFrom("5275", "ref 1234 pin 567890"));
        assertEquals("12345678", pinFrom("1151", "PIN 1234567890"));
        assertNull(pinFrom("600159Cric", "No code 123"));
        // This sender is ignored until the app-start reply turns autoReadPinDu on; building splash
        // fetches that reply.
        assertNull(pinFrom("8476", "Your PIN is 4821"));
        SubscriptionServer.autoReadPinDu = true;
        nextScreen(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertEquals("4821", pinFrom("8476", "Your PIN is 4821"));
    }

    @Test
    public void webSignUpForVivaLetsPaidUserIn() {
        CricStrings.GLOBAL_TELCO = TelcoEnum.viva_kw;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestSupport.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(VivaSubscriptionScreen.class.getName(), next.getComponent().getClassName());
        VivaSubscriptionScreen viva = Robolectric.buildActivity(VivaSubscriptionScreen.class, next).setup().get();
        WebView web = viva.findViewById(R.id.signUpView);
        // The sign-up page is the cg path under the base URL set by the local servers.
        assertEquals(System.getProperty(LocalServers.PROPERTY) + "cg", shadowOf(web).getLastLoadedUrl());
        // The page calls back into the app through the interface registered as Android; the test
        // calls that interface directly.
        JsHandler js = (JsHandler) shadowOf(web).getJavascriptInterface("Android");
        // Unpaid, the loader goes and the user is told.
        js.getSubsribtionStatus("1", "96551234567");
        Dialog loader = ShadowDialog.getLatestDialog();
        assertTrue(loader.isShowing());
        TestSupport.await(() -> CricStrings.SOME_THING_WENT_WRONG.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(loader.isShowing());
        // Paid, back cancels the loader while the app start is awaited.
        SubscriptionServer.paid = true;
        js.getSubsribtionStatus("1", "96551234567");
        loader = ShadowDialog.getLatestDialog();
        // Back dismisses the loader, but the status check keeps going and still opens
        // HomeActivity.
        loader.onBackPressed();
        assertFalse(loader.isShowing());
        TestSupport.await(() -> {
            // Each round moves the looper clock on by a second, so tasks posted with a delay get
            // to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return shadowOf(viva).peekNextStartedActivity() != null;
        });
        assertEquals(HomeActivity.class.getName(), nextScreen(viva));
    }

    /** Idles first: Butter Knife's click listeners ignore a click until the last one is done. */
    private static void click(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String nextScreen(Activity activity) {
        // Waits for a start and then consumes it, so two calls need two starts.
        TestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private String pinFrom(String sender, String body) {
        List<String> pins = new ArrayList<>();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                pins.add(intent.getStringExtra("code"));
            }
        };
        // Only local broadcasts with this action reach the receiver.
        LocalBroadcastManager.getInstance(app).registerReceiver(receiver, new IntentFilter("any.action.string"));
        new IncomingSms().onReceive(app, sms(sender, body));
        // LocalBroadcastManager delivers sendBroadcast on the main looper, so idling is needed
        // before pins is read.
        shadowOf(Looper.getMainLooper()).idle();
        LocalBroadcastManager.getInstance(app).unregisterReceiver(receiver);
        // null when IncomingSms broadcast nothing, otherwise the first code.
        return pins.isEmpty() ? null : pins.get(0);
    }

    /** An SMS as the radio delivers it: one GSM SMS-DELIVER PDU, 7-bit text. */
    private static Intent sms(String sender, String body) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        // Fields in order: empty service-centre address, first octet, sender address, protocol id
        // and coding scheme both 0, a seven-octet timestamp, text length in septets, then the
        // packed text.
        pdu.write(0);
        pdu.write(4);
        // All-digit senders are written as semi-octets, low nibble first, with an odd last digit
        // padded by F: 5275 becomes 0x25 0x57.
        if (sender.matches("\\d+")) {
            pdu.write(sender.length());
            pdu.write(0x81);
            for (int i = 0; i < sender.length(); i += 2)
                pdu.write(sender.charAt(i) - '0' | (i + 1 < sender.length() ? sender.charAt(i + 1) - '0' : 0xF) << 4);
        } else {
            // Alphanumeric senders are 7-bit packed, and the length counts semi-octets,
            // ceil(7n/4): a 10-character sender gives 18.
            pdu.write((sender.length() * 7 + 3) / 4);
            pdu.write(0xD0);
            pdu.write(pack(sender), 0, pack(sender).length);
        }
        pdu.write(0);
        pdu.write(0);
        for (int i = 0; i < 7; i++) pdu.write(i < 6 ? 0x10 : 0);
        pdu.write(body.length());
        pdu.write(pack(body), 0, pack(body).length);
        // The pdus extra holds one byte array per message part; this message has one part.
        return new Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("pdus", new Object[]{pdu.toByteArray()});
    }

    private static byte[] pack(String text) {
        // n characters need ceil(7n/8) bytes, so 16 characters fill 14.
        byte[] out = new byte[(text.length() * 7 + 7) / 8];
        for (int i = 0; i < text.length(); i++) {
            int bit = i * 7, c = text.charAt(i);
            // Character i starts at bit 7i; its low bits are shifted into that byte, and the
            // compound assignment's cast drops the bits that overflow.
            out[bit / 8] |= c << bit % 8;
            // At an offset of 2 or more the seven bits run into the next byte: character 1 sits at
            // bit 7, with one bit in byte 0 and six in byte 1.
            if (bit % 8 > 1) out[bit / 8 + 1] |= c >> 8 - bit % 8;
        }
        return out;
    }
}
