/*
 * Sets the global telco at start-up and hands out network clients, the injection component, shared
 * Glide request managers and analytics logging. Every Retrofit client goes through retrofit(), so
 * the "cricket.server" system property, when set, overrides each base URL. A new client is built
 * on every call, while the component and each Glide manager are created once and kept for the
 * app's lifetime.
 */
package com.ralrirex.cricket.Application;

import android.app.Application;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ralrirex.cricket.BuildConfig;
import com.ralrirex.cricket.Subscription.TelcoEnum;
import com.ralrirex.cricket.Utils.CricStrings;
import com.ralrirex.cricket.Utils.SharedPrefs;
import com.ralrirex.cricket.Xuptrivia.di.component.AppComponent;
import com.ralrirex.cricket.Xuptrivia.di.component.DaggerAppComponent;
import com.ralrirex.cricket.Xuptrivia.di.module.AppModule;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The application: hands out the Retrofit clients, Glide and analytics. The system property
 * "cricket.server", when set, replaces every base URL (the local servers use it).
 */
public class CricketApp extends Application {

    private AppComponent xupComponent;
    private final Map<String, RequestManager> glides = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        String telco = SharedPrefs.getString(this, SharedPrefs.PREF_KEY_TELCO);
        // A stored telco wins over the build's default, which is used when the stored value is
        // empty; valueOf throws IllegalArgumentException if the name matches no TelcoEnum
        // constant.
        CricStrings.GLOBAL_TELCO = TelcoEnum.valueOf(telco.isEmpty() ? BuildConfig.Telco : telco);
    }

    /**
     * Static, so code without the Application instance can build a client; Retrofit requires the
     * resulting base URL to end with "/".
     */
    public static Retrofit retrofit(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("cricket.server", baseUrl))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    private RetrofitApi provideRetrofit(String baseUrl) {
        return retrofit(baseUrl).create(RetrofitApi.class);
    }

    public RetrofitApi providePerRetrofit() {
        return provideRetrofit(BuildConfig.BASE_URL);
    }

    public RetrofitApi provideSubscriptionRetrofit() {
        return provideRetrofit(BuildConfig.SUBSCRIPTION_URL);
    }

    /**
     * The Xup and CPI clients both use the home-content base URL.
     */
    public RetrofitApi provideXupRetrofit() {
        return provideRetrofit(BuildConfig.HOME_CONTENT_BASE_URL);
    }

    public RetrofitApi provideCPIRetrofit() {
        return provideRetrofit(BuildConfig.HOME_CONTENT_BASE_URL);
    }

    /**
     * Built on the first call and reused afterwards.
     */
    public AppComponent getXupComponent() {
        if (xupComponent == null) {
            xupComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        }
        return xupComponent;
    }

    /**
     * One RequestManager for each pair of defaults, living as long as the app, so that one
     * screen's defaults don't reach another screen's images.
     */
    public RequestManager provideGlide(int placeholderRes, int errorRes) {
        // The key is made from the two resource ids; for example, placeholder 10 and error 20 give
        // "10/20".
        String key = placeholderRes + "/" + errorRes;
        if (!glides.containsKey(key)) {
            // Starts each listener as soon as it is added and never stops it, so loads run
            // whatever state any screen is in.
            Lifecycle lifecycle = new Lifecycle() {
                @Override
                public void addListener(LifecycleListener listener) {
                    listener.onStart();
                }

                @Override
                public void removeListener(LifecycleListener listener) {
                }
            };
            // Collections::emptySet supplies no child request managers; the defaults show the
            // placeholder while loading and the error image on failure.
            glides.put(key, new RequestManager(Glide.get(this), lifecycle, Collections::emptySet, this)
                    .applyDefaultRequestOptions(new RequestOptions().placeholder(placeholderRes).error(errorRes)));
        }
        return glides.get(key);
    }

    /**
     * Logs an event (category, with action and screen) or, when isEvent is false, a screen view.
     */
    public void sendAnalytics(String category, String action, String screen, boolean isEvent) {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", screen);
        // Events are logged under the category name with the action; screen views go under
        // "screen_view" and ignore category and action, and both carry screen_name.
        if (isEvent) {
            bundle.putString("action", action);
            FirebaseAnalytics.getInstance(this).logEvent(category, bundle);
        } else {
            FirebaseAnalytics.getInstance(this).logEvent("screen_view", bundle);
        }
    }
}
