/*
 * Shared base for the app's screens. onCreate forces an English locale, inflates the layout from
 * getLayoutId(), binds views with ButterKnife, creates the loader dialog in initView() and then
 * calls initView(Bundle) for subclass setup. Helpers read the cached app-start JSON from
 * SharedPrefs to answer subscription and trial checks, pick a subscription screen by the global
 * telco, and hide the keyboard, toggle the loader or show the no-connection snackbar.
 */
package com.ralrirex.cricket.Base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralrirex.cricket.BuildConfig;
import com.ralrirex.cricket.Model.AppStart.AppStartModel;
import com.ralrirex.cricket.Network.CheckNetworkConnection;
import com.ralrirex.cricket.Subscription.TelcoEnum;
import com.ralrirex.cricket.Subscription.View.SubscriptionScreen;
import com.ralrirex.cricket.Subscription.VivaSubscription.View.VivaSubscriptionScreen;
import com.ralrirex.cricket.Utils.CricStrings;
import com.ralrirex.cricket.Utils.GifLoaderDialog;
import com.ralrirex.cricket.Utils.SharedPrefs;
import com.ralrirex.cricket.Utils.SnakbarHandler;

import java.util.Locale;

public abstract class BaseActivity extends AppCompatActivity {

    public GifLoaderDialog gifLoaderDialog = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A failure to switch locale is only logged, so the screen still inflates.
        try {
            changeLanguage();
        }catch (Exception e)
        {
            e.printStackTrace();
        }

        // Inflation comes after the locale change so resources resolve in English, and ButterKnife
        // can bind only once the layout is set.
        setContentView(getLayoutId());
        bindView();
        initView();
        initView(savedInstanceState);
    }

    protected abstract int getLayoutId();

    public void initView(@Nullable Bundle savedInstanceState) {
    }

    private void bindView() {
        ButterKnife.bind(this);
    }

    /**
     * gifLoaderDialog is created only here, so a subclass that overrides this without calling
     * super leaves showLoader and hideLoader with a null dialog.
     */
    public void initView() {
        gifLoaderDialog=new GifLoaderDialog(this);
    }

    public void hideKeyboard(){
        InputMethodManager inputManager =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getCurrentFocus();
        // With no focused view, a detached View stands in so getWindowToken has an object to be
        // called on.
        if(v == null)
            v = new View(BaseActivity.this);
        inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public void showLoader()
    {
        gifLoaderDialog.showProgressLoader();
    }

    public void hideLoader()
    {
        gifLoaderDialog.hideProgressLoader();
    }

    public AppStartModel getAppStart()
    {
        // Parsed again on every call; an empty stored string yields a fresh default AppStartModel
        // instead of going through Gson.
        String appStartStr=SharedPrefs.getString(this,SharedPrefs.PREF_KEY_APPSTART,"");
        AppStartModel appStartModel=appStartStr.equalsIgnoreCase("")?new AppStartModel(): new Gson().fromJson(appStartStr,AppStartModel.class);
        return appStartModel;
    }

    /**
     * Android accepts requestWindowFeature only before content is set, and onCreate sets content,
     * so a subclass must call this before super.onCreate.
     */
    public  void requestFeatures() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

    }

    public boolean isConnectionAvailable() {
        return CheckNetworkConnection.isConnectionAvailable(this);

    }

    public void showNoConnectionSnackBar(){

        View parentLayout = findViewById(android.R.id.content);
        // The first child of android.R.id.content is the root of the layout set in onCreate, so
        // the snackbar anchors there.
        parentLayout = ((ViewGroup) parentLayout).getChildAt(0);
        SnakbarHandler.ErrorSnakbar(parentLayout, BaseActivity.this, CricStrings.NO_INTERNET);
    }


    public boolean isSubscribed()
    {

      // Needs status exactly 1 and a non-empty phone; status 1 with phone "" counts as not
      // subscribed.
      return  (getAppStart().getUser().getStatus()==1&&!getAppStart().getUser().getPhone().isEmpty());
    }

    public boolean isFreeTrial()
    {

        // With IN_PAK the trial flag must equal 1; otherwise getFreeSecRemaing() must be above
        // zero, so 0 means no trial.
        return  BuildConfig.IN_PAK?getAppStart().getUser().getFreeTrial()==1: (getAppStart().getUser().getFreeSecRemaing()>0);
    }

    public void goToSubscription(){
        startActivity(new Intent(this, getVivaOrOreedo()? VivaSubscriptionScreen.class:SubscriptionScreen.class));
    }

    boolean getVivaOrOreedo(){
        // GLOBAL_TELCO's text is compared, ignoring case, with the viva_kw and ooredoo_kuwait
        // names; a match sends goToSubscription to VivaSubscriptionScreen.
        return CricStrings.GLOBAL_TELCO.toString().equalsIgnoreCase(TelcoEnum.viva_kw.toString()) ||
                CricStrings.GLOBAL_TELCO.toString().equalsIgnoreCase(TelcoEnum.ooredoo_kuwait.toString());
    }

    public void changeLanguage()
    {
      Locale  locale=new Locale("en");
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getApplicationContext().getResources().updateConfiguration(config,
                getApplicationContext().getResources().getDisplayMetrics());
    }


}
