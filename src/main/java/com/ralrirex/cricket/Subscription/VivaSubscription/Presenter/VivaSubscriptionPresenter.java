/*
 * Sends the phone and code to the server through Retrofit. On status_code 1 it logs UTM
 * attribution data and, ten seconds later, fetches the app-start model and hands its JSON to the
 * view for saving. Every failure path (HTTP error, network failure or a non-success status) ends
 * in onFailed, which hides the loader and shows a toast.
 */
package com.ralrirex.cricket.Subscription.VivaSubscription.Presenter;

import android.app.Activity;
import android.os.Handler;
import android.widget.Toast;

import com.google.gson.Gson;
import com.ralrirex.cricket.Application.CricketApp;
import com.ralrirex.cricket.Application.RetrofitApi;
import com.ralrirex.cricket.Model.AppStart.AppStartModel;
import com.ralrirex.cricket.Model.VivaSubscriptionModel;
import com.ralrirex.cricket.Subscription.VivaSubscription.VivaSubscriptionContratcor;
import com.ralrirex.cricket.Utils.CricStrings;
import com.ralrirex.cricket.Utils.SharedPrefs;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VivaSubscriptionPresenter implements VivaSubscriptionContratcor.VivaPresenterContract {

    private VivaSubscriptionContratcor.VivaViewContract viewContract;
    private RetrofitApi retrofitApi;
    private Activity context;

    public VivaSubscriptionPresenter(VivaSubscriptionContratcor.VivaViewContract view, RetrofitApi api, Activity mContext) {
        this.viewContract = view;
        this.retrofitApi = api;
        this.context = mContext;
    }

    @Override
    public void subscribeResponseCall(String udid, String phone, String code) {
        viewContract.showProgressLoader();
        viewContract.logNameEvent(phone, CricStrings.GLOBAL_TELCO.toString());
        // The no-argument Handler binds to the calling thread's Looper, so this method must run on
        // a thread that has one, such as the UI thread. Otherwise the constructor throws.
        final Handler handler = new Handler();
        retrofitApi.updatePhoneByUdid(udid, phone, code, CricStrings.GLOBAL_TELCO).enqueue(new Callback<VivaSubscriptionModel>() {
            @Override
            public void onResponse(Call<VivaSubscriptionModel> call, Response<VivaSubscriptionModel> response) {
                if (response.isSuccessful()) {
                    final VivaSubscriptionModel responseModel = response.body();
                    // Only status_code 1 triggers the UTM log and the app-start refresh. Any other
                    // code ends the attempt.
                    if (responseModel.getStatus_code() == 1) {
                        hitUtmApi();
                        // A delay of 10000 ms separates the successful reply from the app-start
                        // request. Within this class hideProgressLoader is called only from
                        // onFailed.
                        int TIME_OUT = 10000;
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                doGetAppStart(udid);
                            }
                        }, TIME_OUT);
                    } else {
                        onFailed();
                    }
                } else {
                    onFailed();
                }
            }

            @Override
            public void onFailure(Call<VivaSubscriptionModel> call, Throwable t) {
                onFailed();
            }
        });
    }

    private void doGetAppStart(String udid) {
        // Any reply except a successful one with status 1 ends in onFailed.
        retrofitApi.appStartKSA(udid, "1", CricStrings.GLOBAL_TELCO).enqueue(new Callback<AppStartModel>() {
            @Override
            public void onResponse(Call<AppStartModel> call, Response<AppStartModel> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus() == 1) {
                        // The body is serialised back to JSON with Gson so the view can store it
                        // as a single string.
                        viewContract.saveAppStartToPrefs(new Gson().toJson(response.body()));
                    } else {
                        onFailed();
                    }
                } else {
                    onFailed();
                }
            }

            @Override
            public void onFailure(Call<AppStartModel> call, Throwable t) {
                onFailed();
            }
        });
    }

    /**
     * Ends a call that did not go through: the loader goes and the user is told.
     */
    private void onFailed() {
        viewContract.hideProgressLoader();
        Toast.makeText(context, CricStrings.SOME_THING_WENT_WRONG, Toast.LENGTH_LONG).show();
    }

    /**
     * Sends the four stored UTM values and the telco name. Both callbacks are empty, so the
     * outcome of this call never affects the subscription flow. The cast requires the activity's
     * Application to be a CricketApp.
     */
    private void hitUtmApi() {
        ((CricketApp) context.getApplication()).provideCPIRetrofit().hitCPILogs(
                SharedPrefs.getString(context, SharedPrefs.UTM_SOURCE),
                SharedPrefs.getString(context, SharedPrefs.UTM_MEDIUM),
                SharedPrefs.getString(context, SharedPrefs.UTM_CONTENT),
                SharedPrefs.getString(context, SharedPrefs.UTM_CAMPAIGN),
                CricStrings.GLOBAL_TELCO.name()).enqueue(new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
            }
        });
    }

}
