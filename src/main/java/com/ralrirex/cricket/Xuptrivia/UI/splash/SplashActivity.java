/*
 * Entry to the trivia section, which picks one of two requests. If the app has no saved trivia
 * player, it registers with the FCM token, a telco name, the phone number and the value "1";
 * otherwise it fetches the saved player by id and token. A good reply is stored in the app's
 * preferences and in Room, then the trivia home opens. The splash finishes in every outcome.
 */
package com.ralrirex.cricket.Xuptrivia.UI.splash;

import android.content.Intent;
import android.widget.Toast;

import com.google.firebase.iid.FirebaseInstanceId;
import com.ralrirex.cricket.Application.CricketApp;
import com.ralrirex.cricket.Application.RetrofitApi;
import com.ralrirex.cricket.BuildConfig;
import com.ralrirex.cricket.R;
import com.ralrirex.cricket.Utils.CommonUtils;
import com.ralrirex.cricket.Utils.CricStrings;
import com.ralrirex.cricket.Xuptrivia.UI.base.BaseActivity;
import com.ralrirex.cricket.Xuptrivia.UI.home.homeview.HomeActivity;
import com.ralrirex.cricket.Xuptrivia.datamodels.User;
import com.ralrirex.cricket.Xuptrivia.datamodels.UserObj;
import com.ralrirex.cricket.Xuptrivia.db.UserDao;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Trivia entry: fetches the player kept by the app (or finds it by the subscriber's number),
 * stores it with its show in Room and opens the trivia home.
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.trivia_splash;
    }

    @Override
    public void initView() {
        super.initView();
        RetrofitApi xuptriviaApi = ((CricketApp) getApplication()).provideXupRetrofit();
        User storedUser = CommonUtils.getXUPUser(this);
        Call<UserObj> call;
        if (storedUser == null) {
            com.ralrirex.cricket.Model.AppStart.User appUser = getAppStart().getUser();
            // The telco sent is the subscriber's own when BuildConfig.IN_PAK is false, and
            // CricStrings.GLOBAL_TELCO when it is true.
            call = xuptriviaApi.hitFCMToken_XUP(FirebaseInstanceId.getInstance().getToken(), (!BuildConfig.IN_PAK ? appUser.getTelco() : CricStrings.GLOBAL_TELCO).name(), appUser.getPhone(), "1");
        } else {
            call = xuptriviaApi.getUSer(storedUser.getId(), storedUser.getX_auth());
        }
        call.enqueue(new Callback<UserObj>() {
            @Override
            public void onResponse(Call<UserObj> call, Response<UserObj> response) {
                if (response.isSuccessful() && response.body().user != null) {
                    User user = response.body().user;
                    // The token is taken from the x-auth header, not the body, before the player
                    // is saved.
                    user.x_auth = response.headers().get("x-auth");
                    CommonUtils.saveXUPUser(SplashActivity.this, user);
                    UserDao userDao = getComponent().appDataBase().userDao();
                    // The old row is deleted before the new player is inserted. The home, profile
                    // and live show screens read the player back with getUser.
                    userDao.delete();
                    userDao.insert(user);
                    startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                } else {
                    Toast.makeText(SplashActivity.this, R.string.something, Toast.LENGTH_LONG).show();
                }
                finish();
            }

            @Override
            public void onFailure(Call<UserObj> call, Throwable t) {
                // The message tells a missing connection apart from other failures.
                Toast.makeText(SplashActivity.this, isConnectionAvailable() ? R.string.something : R.string.no_internet, Toast.LENGTH_LONG).show();
                finish();
            }
        });
    }
}
