/*
 * The launch screen posts the device id and the current telco to the subscription server, choosing
 * the call by BuildConfig.IN_PAK. On a successful answer with status 1 it saves the whole response
 * as JSON, records the returned telco and opens the next screen. A user status of 1 or 3 opens
 * home; any other status opens a subscription screen, the Viva one for viva_kw, ooredoo_kuwait and
 * batelco_bh. Being offline, a failed call or any other response status shows a snackbar whose
 * Retry runs the whole start again, with no limit on attempts.
 */
package com.ralrirex.cricket.splash;

import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.view.View;

import com.google.gson.Gson;
import com.ralrirex.cricket.Application.CricketApp;
import com.ralrirex.cricket.Base.BaseActivity;
import com.ralrirex.cricket.BuildConfig;
import com.ralrirex.cricket.Home.Activity.View.HomeActivity;
import com.ralrirex.cricket.Model.AppStart.AppStartModel;
import com.ralrirex.cricket.R;
import com.ralrirex.cricket.Subscription.TelcoEnum;
import com.ralrirex.cricket.Subscription.View.SubscriptionScreen;
import com.ralrirex.cricket.Subscription.VivaSubscription.View.VivaSubscriptionScreen;
import com.ralrirex.cricket.Utils.CricStrings;
import com.ralrirex.cricket.Utils.GetMyDefinedUDID;
import com.ralrirex.cricket.Utils.SharedPrefs;
import com.ralrirex.cricket.Utils.SnakbarHandler;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The launcher: asks the subscription server who this device is, keeps the answer, then opens
 * home for a subscriber (status 1 or 3) or the subscription screen.
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        super.initView();
        appStart();
    }

    private void appStart() {
        // Checked before any call, so no request goes out offline; each Retry repeats this check.
        if (!isConnectionAvailable()) {
            showRetry(CricStrings.NO_INTERNET);
            return;
        }
        String udid = GetMyDefinedUDID.getMyDefinedUDID(this);
        CricketApp app = (CricketApp) getApplication();
        // With IN_PAK set, the second argument is the current time in milliseconds; otherwise it
        // is always "1". Both calls pass the telco held in CricStrings.GLOBAL_TELCO, which
        // changeScreen later overwrites.
        Call<AppStartModel> call = BuildConfig.IN_PAK
                ? app.provideSubscriptionRetrofit().appStart(udid, String.valueOf(System.currentTimeMillis()), CricStrings.GLOBAL_TELCO)
                : app.provideSubscriptionRetrofit().appStartKSA(udid, "1", CricStrings.GLOBAL_TELCO);
        call.enqueue(new Callback<AppStartModel>() {
            @Override
            public void onResponse(Call<AppStartModel> call, Response<AppStartModel> response) {
                // body() is read only after isSuccessful. A body status other than 1 is treated
                // like a failure and offered for retry. The response is saved before navigating,
                // so it is already in preferences when the next screen starts.
                if (response.isSuccessful() && response.body().getStatus() == 1) {
                    SharedPrefs.save(SplashActivity.this, SharedPrefs.PREF_KEY_APPSTART, new Gson().toJson(response.body()));
                    changeScreen(response.body());
                } else {
                    showRetry(CricStrings.SOME_THING_WENT_WRONG);
                }
            }

            @Override
            public void onFailure(Call<AppStartModel> call, Throwable t) {
                // Both network errors and body conversion failures end up here.
                showRetry(CricStrings.SOME_THING_WENT_WRONG);
            }
        });
    }

    private void showRetry(String message) {
        // Each attempt builds a new snackbar on the splash layout. The Retry action dismisses it
        // before starting over, so it does not stay up while the new call runs.
        final Snackbar snackbar = SnakbarHandler.ErrorSnakbarWithAction(findViewById(R.id.splashLayout), this, message);
        snackbar.setAction("Retry", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snackbar.dismiss();
                appStart();
            }
        });
        snackbar.show();
    }

    private void changeScreen(AppStartModel appStartModel) {
        // The server's telco replaces the global one and is saved in its string form before
        // createIntent reads it to choose the subscription screen.
        CricStrings.GLOBAL_TELCO = appStartModel.getUser().getTelco();
        SharedPrefs.save(this, SharedPrefs.PREF_KEY_TELCO, CricStrings.GLOBAL_TELCO.toString());
        int status = appStartModel.getUser().getStatus();
        // Example: status 3 gives HOME and status 2 gives SUBSCRIPTION. finish removes the splash
        // so that back does not return to it.
        startActivity(createIntent(status == 1 || status == 3 ? ScreenEnum.HOME : ScreenEnum.SUBSCRIPTION));
        finish();
    }

    private Intent createIntent(ScreenEnum screenEnum) {
        // HOME falls to the default branch, so any value other than SUBSCRIPTION opens
        // HomeActivity.
        switch (screenEnum) {
            case SUBSCRIPTION:
                return new Intent(this, getVivaOrOreedo() ? VivaSubscriptionScreen.class : SubscriptionScreen.class);
            default:
                return new Intent(this, HomeActivity.class);
        }
    }

    private boolean getVivaOrOreedo() {
        // Enum identity comparison; a null telco just yields false and leads to
        // SubscriptionScreen.
        return CricStrings.GLOBAL_TELCO == TelcoEnum.viva_kw || CricStrings.GLOBAL_TELCO == TelcoEnum.ooredoo_kuwait
                || CricStrings.GLOBAL_TELCO == TelcoEnum.batelco_bh;
    }
}
