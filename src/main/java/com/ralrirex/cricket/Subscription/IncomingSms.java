/*
 * Listens for incoming SMS broadcasts and joins the body of every PDU into one text. It acts only
 * when the first part's sender matches a fixed list of sender IDs or passes readFromDu. In that
 * case it takes the first run of digits from the text, trying lengths from 8 down to 4. A
 * non-empty result goes out as a LocalBroadcastManager broadcast with action "any.action.string"
 * and extra "code", so it stays inside this app's process. readFromDu reads a cached app-start
 * model from shared preferences through getAppStart, which relies on _context having been set by
 * onReceive.
 */
package com.ralrirex.cricket.Subscription;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.SmsMessage;

import com.google.gson.Gson;
import com.ralrirex.cricket.Model.AppStart.AppStartModel;
import com.ralrirex.cricket.Utils.SharedPrefs;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IncomingSms extends BroadcastReceiver {

    /**
     * Assigned at the start of each onReceive, because getAppStart reads preferences through it
     * and runs later in the same call.
     */
    Context _context;

    @Override
    public void onReceive(Context context, Intent intent) {
        _context = context;

        // Retrieves a map of extended data from the intent.
        final Bundle bundle = intent.getExtras();

        if (bundle != null) {

            // "pdus" holds one raw PDU per SMS part, and a long text can arrive split over several
            // parts.
            final Object[] pdusObj = (Object[]) bundle.get("pdus");

            // With no parts there is no sender to check, and messages[0] below would be out of
            // range.
            if (pdusObj.length == 0) {
                return;
            }

            SmsMessage[] messages = new SmsMessage[pdusObj.length];

            StringBuilder sb = new StringBuilder();
            // Parts are appended in array order, so a multipart text is rebuilt as one body. A
            // part that fails to parse adds nothing to the body and leaves a null slot in
            // messages.
            for (int i = 0; i < pdusObj.length; i++) {
                messages[i] = SmsMessage.createFromPdu((byte[]) pdusObj[i]);
                if (messages[i] != null)
                    sb.append(messages[i].getMessageBody());
            }

            // The sender of the first part decides the outcome for the whole combined body.
            String phoneNumber = messages[0].getOriginatingAddress();
            // Sender IDs are compared ignoring case, so "u-cricket" also matches. readFromDu is
            // evaluated only when none of the fixed IDs matched.
            if (phoneNumber.equalsIgnoreCase("U-Cricket") ||
                    phoneNumber.equalsIgnoreCase("JazzCricket") ||
                    phoneNumber.equalsIgnoreCase("5275") ||
                    phoneNumber.equalsIgnoreCase("4466") ||
                    phoneNumber.equalsIgnoreCase("9876") ||
                    phoneNumber.equalsIgnoreCase("704421") ||
                    phoneNumber.equalsIgnoreCase("801755") ||
                    phoneNumber.equalsIgnoreCase("600159Cric") ||
                    phoneNumber.equalsIgnoreCase("50675") ||
                    phoneNumber.equalsIgnoreCase("3651") ||
                    phoneNumber.equalsIgnoreCase("+3557") ||
                    phoneNumber.equalsIgnoreCase("94010") ||
                    phoneNumber.equalsIgnoreCase("1151") ||
                    readFromDu(phoneNumber)) {
                String jazzMessage = sb.toString();

                String pinCode = "";

                // Try the longest digit run first, then shorter ones
                Pattern p = Pattern.compile("[0-9]{8}");

                Matcher m = p.matcher(jazzMessage);

                // find() returns the first run of exactly this many digits anywhere in the text,
                // even inside a longer run, so "PIN 123456789" gives "12345678". A shorter length
                // is tried only when no longer run exists, so "code 4821 ref 77" falls through to
                // the 4-digit pattern and gives "4821".
                if (m.find()) {
                    pinCode = m.group(0);
                } else {
                    p = Pattern.compile("[0-9]{8}");
                    m = p.matcher(jazzMessage);
                    if (m.find()) {
                        pinCode = m.group(0);
                    } else {
                        p = Pattern.compile("[0-9]{7}");
                        m = p.matcher(jazzMessage);
                        if (m.find()) {
                            pinCode = m.group(0);
                        } else {
                            p = Pattern.compile("[0-9]{6}");
                            m = p.matcher(jazzMessage);
                            if (m.find()) {
                                pinCode = m.group(0);
                            } else {
                                p = Pattern.compile("[0-9]{5}");
                                m = p.matcher(jazzMessage);
                                if (m.find()) {
                                    pinCode = m.group(0);
                                } else {
                                    p = Pattern.compile("[0-9]{4}");
                                    m = p.matcher(jazzMessage);
                                    if (m.find()) {
                                        pinCode = m.group(0);
                                    }
                                }
                            }
                        }
                    }
                }

                // An empty pinCode means the text has no run of at least 4 digits, and nothing is
                // broadcast.
                if (!pinCode.isEmpty()) {
                    // A receiver gets the code only if it registered for this exact action string
                    // with LocalBroadcastManager.
                    Intent pinIntent = new Intent("any.action.string");
                    pinIntent.putExtra("code", pinCode);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(pinIntent);
                }

            }

        } // bundle is null
    }

    /**
     * @param phoneNo
     * @return true if du should read the message otherwise false
     */
    boolean readFromDu(String phoneNo) {
        AppStartModel appStartModel = getAppStart();
        if (appStartModel != null) {
            // Returns true only when the cached flag is exactly 1 and the sender is one of two
            // further IDs. An empty preference yields a default-constructed model, so the flag
            // then takes whatever default AppStartModel sets.
            if (getAppStart().getAuto_read_pin_du() == 1 && (phoneNo.equalsIgnoreCase("8476") || phoneNo.equalsIgnoreCase("9978")))
                return true;
        }
        return false;
    }

    public AppStartModel getAppStart() {
        AppStartModel responseModel;
        String appStartJson = SharedPrefs.getString(_context, SharedPrefs.PREF_KEY_APPSTART,
                "");
        // An empty stored string skips Gson and gives a default-constructed model instead; any
        // other string is parsed as AppStartModel JSON.
        if (appStartJson.equalsIgnoreCase(""))
            responseModel = new AppStartModel();
        else
            responseModel = new Gson().fromJson(appStartJson, AppStartModel.class);
        return responseModel;
    }

}
