/*
 * Drives a two-step flow: the phone layout requests a PIN, a status_code of 1 swaps to the PIN
 * layout, and a confirmed PIN triggers a fresh app start that is stored before HomeActivity opens.
 * The phone field is shared by the send, resend and confirm steps, so onContinueClick has to run
 * first. The chosen plan is written to SharedPrefs on every radio change and read back for each
 * Pakistan call. Each network step shows the loader and every callback path hides it, except a
 * successful confirm, which leaves it up until refreshAppStart ends.
 */
package com.ralrirex.cricket.Subscription.View;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.ralrirex.cricket.Application.CricketApp;
import com.ralrirex.cricket.Application.RetrofitApi;
import com.ralrirex.cricket.Base.BaseActivity;
import com.ralrirex.cricket.BuildConfig;
import com.ralrirex.cricket.Home.Activity.View.HomeActivity;
import com.ralrirex.cricket.Model.AppStart.AppStartModel;
import com.ralrirex.cricket.Model.SendPinModel;
import com.ralrirex.cricket.Model.pinmodel.ConfirmPinModel;
import com.ralrirex.cricket.R;
import com.ralrirex.cricket.Subscription.TelcoEnum;
import com.ralrirex.cricket.Utils.Conts;
import com.ralrirex.cricket.Utils.CricStrings;
import com.ralrirex.cricket.Utils.GetMyDefinedUDID;
import com.ralrirex.cricket.Utils.SharedPrefs;
import com.ralrirex.cricket.Utils.SnakbarHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Subscription by phone and PIN: choose a plan, enter the phone to get a PIN (typed in or read
 * from the SMS), confirm it with the carrier; once subscribed, home opens.
 */
public class SubscriptionScreen extends BaseActivity {

    LinearLayout rootView;
    RadioGroup radioGroup;
    LinearLayout planSelectionView;
    LinearLayout enterPhoneLayout;
    LinearLayout enterPinLayout;
    EditText phoneNumberField;
    EditText pinCodeField;
    TextView phoneCode;
    TextView enteredPhoneTV;
    TextView countryName;
    TextView enterPinTV;
    TextView enterPinPricePointKSA;
    TextView enterPhonePricePointKSA;
    ImageView countryFlag;
    Typeface robotoRegular;
    Typeface robotoBold;
    /**
     * Message for the snackbar shown when a send or confirm is tapped while offline.
     */
    String noInternetAvailable;

    /**
     * Retrofit service from CricketApp, set in initView before any click handler can use it.
     */
    private RetrofitApi subscriptionApi;
    /**
     * Set only by onContinueClick; sendPin and the PIN confirmation both send this value.
     */
    private String phone;

    /**
     * Fills the PIN field from the "code" extra of a local broadcast; it is registered in onResume
     * and unregistered in onStop.
     */
    private final BroadcastReceiver pinReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            pinCodeField.setText(intent.getStringExtra("code"));
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subscription_screen;
    }

    @Override
    public void initView() {
        super.initView();
        subscriptionApi = ((CricketApp) getApplication()).provideSubscriptionRetrofit();
        // The plan picker is visible only in the IN_PAK build, but it is still read below, so the
        // stored package follows the default checked button even when hidden.
        planSelectionView.setVisibility(BuildConfig.IN_PAK ? View.VISIBLE : View.GONE);
        // Stores the initially checked plan at once, so selectedPackage has a value even if the
        // user never touches the group.
        savePackage(radioGroup.getCheckedRadioButtonId());
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                savePackage(checkedId);
            }
        });
        // The stored app start supplies the prompt in countryName and the price point text on both
        // the phone and the PIN layouts.
        AppStartModel appStart = getAppStart();
        countryName.setText(appStart.getUser().getEnterNumberMsg());
        enterPhonePricePointKSA.setText(appStart.getPricePoint());
        enterPinPricePointKSA.setText(appStart.getPricePoint());
    }

    private void savePackage(int checkedId) {
        // Each plan button carries its package code as its view tag; that tag string, not the
        // button id, is what gets stored.
        SharedPrefs.save(this, SharedPrefs.PREF_SELECTED_PACKAGE, (String) radioGroup.findViewById(checkedId).getTag());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // LocalBroadcastManager delivers only intents whose action matches this filter, so the
        // sender must broadcast exactly this action for the PIN to fill in.
        LocalBroadcastManager.getInstance(this).registerReceiver(pinReceiver, new IntentFilter("any.action.string"));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unregistering once the screen is hidden stops the receiver from writing into the field
        // in the background.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(pinReceiver);
    }

    void onCodeClick() {
        phoneNumberField.requestFocus();
    }

    void onContinueClick() {
        // Kept in a field rather than a local because the resend and confirmation steps read it
        // later.
        phone = phoneNumberField.getText().toString().trim();
        if (phone.isEmpty()) {
            Toast.makeText(this, "Please enter your mobile number", Toast.LENGTH_SHORT).show();
            return;
        }
        sendPin(false);
    }

    /**
     * Resends to the number captured by the last continue tap.
     */
    void onResendClick() {
        sendPin(true);
    }

    /**
     * Chooses one of three endpoints: every IN_PAK build uses sendPinToUser with the stored plan;
     * elsewhere a resend on du_uae uses resendPinToDuUser, and every other case, including a first
     * send on du_uae, uses sendPinToKSAUser with the service id.
     */
    private void sendPin(final boolean resend) {
        // Checked before the call is built, so an offline tap shows a snackbar and never starts
        // the loader.
        if (!isConnectionAvailable()) {
            SnakbarHandler.ErrorSnakbar(rootView, this, noInternetAvailable);
            return;
        }
        // The install's id from GetMyDefinedUDID, created and stored on its first use.
        String udid = GetMyDefinedUDID.getMyDefinedUDID(this);
        Call<SendPinModel> call;
        if (BuildConfig.IN_PAK)
            call = subscriptionApi.sendPinToUser(phone, udid, selectedPackage(), CricStrings.GLOBAL_TELCO, BuildConfig.APP_NAME);
        else if (resend && CricStrings.GLOBAL_TELCO == TelcoEnum.du_uae)
            call = subscriptionApi.resendPinToDuUser(phone, udid);
        else
            call = subscriptionApi.sendPinToKSAUser(phone, udid, BuildConfig.serviceID, CricStrings.GLOBAL_TELCO);
        showLoader();
        call.enqueue(new Callback<SendPinModel>() {
            @Override
            public void onResponse(Call<SendPinModel> call, Response<SendPinModel> response) {
                hideLoader();
                // A non-2xx HTTP status is handled like onFailure; only a successful body is read.
                if (!response.isSuccessful()) {
                    showError();
                } else if (response.body().getStatus_code() == 1) {
                    // On status_code 1 the phone layout is hidden and the PIN layout shows the
                    // number and the server's message.
                    enterPhoneLayout.setVisibility(View.GONE);
                    enterPinLayout.setVisibility(View.VISIBLE);
                    enteredPhoneTV.setText(phone);
                    enterPinTV.setText(response.body().getMessage());
                    // The SMS permissions are requested only after a PIN was sent; the result is
                    // ignored, so the PIN can still be typed if they are denied.
                    Conts.isSmsReadPermissionGranted(SubscriptionScreen.this);
                } else {
                    // Any other status_code keeps the phone layout and shows the server's message.
                    Toast.makeText(SubscriptionScreen.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<SendPinModel> call, Throwable t) {
                hideLoader();
                showError();
            }
        });
    }

    /**
     * Validates the PIN, then picks the confirm endpoint: IN_PAK with ufone uses confirmPinUfone,
     * which is passed selectedPackage twice; other IN_PAK telcos use confirmPin; all other builds
     * use confirmPinKSA with the service id and a final 0.
     */
    void onSubscribeClick() {
        String pin = pinCodeField.getText().toString().trim();
        if (pin.isEmpty()) {
            Toast.makeText(this, "Please enter the PIN", Toast.LENGTH_SHORT).show();
            return;
        }
        // Checked after the empty-PIN test, so an empty field gets its toast even when offline.
        if (!isConnectionAvailable()) {
            SnakbarHandler.ErrorSnakbar(rootView, this, noInternetAvailable);
            return;
        }
        String udid = GetMyDefinedUDID.getMyDefinedUDID(this);
        Call<ConfirmPinModel> call;
        if (BuildConfig.IN_PAK && CricStrings.GLOBAL_TELCO == TelcoEnum.ufone)
            call = subscriptionApi.confirmPinUfone(phone, pin, udid, selectedPackage(), CricStrings.GLOBAL_TELCO, selectedPackage());
        else if (BuildConfig.IN_PAK)
            call = subscriptionApi.confirmPin(phone, pin, udid, selectedPackage(), CricStrings.GLOBAL_TELCO);
        else
            call = subscriptionApi.confirmPinKSA(phone, pin, udid, BuildConfig.serviceID, CricStrings.GLOBAL_TELCO, 0);
        showLoader();
        call.enqueue(new Callback<ConfirmPinModel>() {
            @Override
            public void onResponse(Call<ConfirmPinModel> call, Response<ConfirmPinModel> response) {
                if (!response.isSuccessful()) {
                    hideLoader();
                    showError();
                } else if (response.body().getStatus_code() == 1) {
                    // The loader stays up through the follow-up app start call, whose callbacks
                    // hide it.
                    refreshAppStart();
                } else {
                    // A status other than 1 keeps the PIN layout so the user can retype or resend.
                    hideLoader();
                    Toast.makeText(SubscriptionScreen.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ConfirmPinModel> call, Throwable t) {
                hideLoader();
                showError();
            }
        });
    }

    /**
     * Keeps the subscriber's new app start, then opens home.
     */
    private void refreshAppStart() {
        String udid = GetMyDefinedUDID.getMyDefinedUDID(this);
        // IN_PAK sends the current time in milliseconds as the second argument; other builds send
        // the fixed "1".
        Call<AppStartModel> call = BuildConfig.IN_PAK
                ? subscriptionApi.appStart(udid, String.valueOf(System.currentTimeMillis()), CricStrings.GLOBAL_TELCO)
                : subscriptionApi.appStartKSA(udid, "1", CricStrings.GLOBAL_TELCO);
        call.enqueue(new Callback<AppStartModel>() {
            @Override
            public void onResponse(Call<AppStartModel> call, Response<AppStartModel> response) {
                hideLoader();
                // Only status 1 counts; the whole body is saved as JSON under PREF_KEY_APPSTART,
                // replacing the app start that initView read.
                if (response.isSuccessful() && response.body().getStatus() == 1) {
                    SharedPrefs.save(SubscriptionScreen.this, SharedPrefs.PREF_KEY_APPSTART, new Gson().toJson(response.body()));
                    startActivity(new Intent(SubscriptionScreen.this, HomeActivity.class));
                    // Finishing removes this screen so back from home does not return to it.
                    finish();
                } else {
                    // Otherwise the screen stays on the PIN layout with a generic error.
                    showError();
                }
            }

            @Override
            public void onFailure(Call<AppStartModel> call, Throwable t) {
                hideLoader();
                showError();
            }
        });
    }

    /**
     * Reads the tag saved by savePackage; SharedPrefs.getString yields "" when nothing is stored.
     */
    private String selectedPackage() {
        return SharedPrefs.getString(this, SharedPrefs.PREF_SELECTED_PACKAGE);
    }

    private void showError() {
        SnakbarHandler.ErrorSnakbar(rootView, this, CricStrings.SOME_THING_WENT_WRONG);
    }

    /**
     * Cancel goes home without subscribing and finishes this screen the same way a successful
     * subscription does.
     */
    void onCancelClick() {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }
}
