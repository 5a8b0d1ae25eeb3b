/*
 * Hosts a web sign-up page for the current telco in a WebView and fills an SMS-delivered PIN into
 * it. On creation the screen binds its views and builds the presenter. It then loads the URL
 * picked from the app-start data, attaches page callbacks and prepares a PIN broadcast receiver.
 * Page scripts reach the presenter through a JsHandler registered as "Android". When
 * saveAppStartToPrefs is called with app-start JSON, the screen stores it and opens home or a
 * subscription screen, depending on user status.
 */
package com.ralrirex.cricket.Subscription.VivaSubscription.View;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrirex.cricket.Application.CricketApp;
import com.ralrirex.cricket.Base.BaseActivity;
import com.ralrirex.cricket.Home.Activity.View.HomeActivity;
import com.ralrirex.cricket.Model.AppStart.AppStartModel;
import com.ralrirex.cricket.Model.AppStart.CgUrls;
import com.ralrirex.cricket.R;
import com.ralrirex.cricket.Subscription.TelcoEnum;
import com.ralrirex.cricket.Subscription.View.SubscriptionScreen;
import com.ralrirex.cricket.Subscription.VivaSubscription.Handler.JsHandler;
import com.ralrirex.cricket.Subscription.VivaSubscription.Presenter.VivaSubscriptionPresenter;
import com.ralrirex.cricket.Subscription.VivaSubscription.VivaSubscriptionContratcor;
import com.ralrirex.cricket.Utils.Conts;
import com.ralrirex.cricket.Utils.CricStrings;
import com.ralrirex.cricket.Utils.FbEventsLogging;
import com.ralrirex.cricket.Utils.SharedPrefs;
import com.ralrirex.cricket.splash.ScreenEnum;

import java.util.ArrayList;

public class VivaSubscriptionScreen extends BaseActivity implements VivaSubscriptionContratcor.VivaViewContract {

    /**
     * One presenter instance is shared by this view and the JsHandler, so calls from the page and
     * from the activity reach the same object.
     */
    private VivaSubscriptionContratcor.VivaPresenterContract presenterContract;
    @BindView(R.id.signUpView)
    WebView webView;
    /**
     * Starts false and is only ever set to true, in shouldOverrideUrlLoading; any PIN broadcast
     * that arrives before then is ignored.
     */
    private Boolean allowPinToPopulate = false;
    private BroadcastReceiver mBroadcastReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initilization();
    }

    private void initilization() {
        // Binding must come first, since loadWebView and the listener setup both use webView,
        // which is null until bound.
        ButterKnife.bind(this);
        presenterContract = new VivaSubscriptionPresenter(this,((CricketApp)getApplication()).provideSubscriptionRetrofit(),this);
        loadWebView();
        webViewSubscribtionListners();
        autoPinRead();
    }

    private void loadWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        // The handler gets the presenter, so functions the page calls on window.Android reach
        // presenter logic.
        JsHandler jsHandler = new JsHandler(this,presenterContract);
        webView.addJavascriptInterface(jsHandler, "Android");
        // The loader stays visible until onPageFinished or saveAppStartToPrefs hides it.
        showProgressLoader();
        // Stays empty when app start has no URL entries or none matches the global telco, and the
        // empty string is then loaded.
        String urlCg = "";
        if (getAppStart().getCgUrls() != null && getAppStart().getCgUrls().size()>0) {
            ArrayList<CgUrls> cgUrls = getAppStart().getCgUrls();
            for (int i = 0; i < cgUrls.size(); i++) {
                // The first entry whose telco matches GLOBAL_TELCO (ignoring case) wins. For
                // entries [x, y] where only y matches, y's URL is used. The break also stops the
                // search when that entry's URL is null, leaving urlCg empty.
                if (CricStrings.GLOBAL_TELCO.toString().equalsIgnoreCase(cgUrls.get(i).getTelco())) {
                    if (cgUrls.get(i) != null && cgUrls.get(i).getUrl() != null) {
                        urlCg = cgUrls.get(i).getUrl();
                    }
                    break;
                }
            }
        }
        webView.loadUrl(urlCg);
    }

    @SuppressLint("JavascriptInterface")
    private void webViewSubscribtionListners() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                hideProgressLoader();
                // Each finished load, the first one included, hides the loader shown in
                // loadWebView and calls the SMS-read permission helper.
                Conts.isSmsReadPermissionGranted(VivaSubscriptionScreen.this);
            }
            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A navigation to the second-step page's prefix enables PIN filling for the rest
                // of this activity. Returning the default result still lets the WebView handle the
                // link itself.
                if(url.startsWith("http://galaxylp.idextelecom.com/Home/Second?")){
                    allowPinToPopulate=true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    void autoPinRead(){
        // Created here but registered only in onResume, so no PIN arrives before the screen
        // resumes.
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String pin = intent.getExtras().getString("code");
                // Only non-empty, digit-only PINs pass, so the value goes into the JavaScript call
                // as a bare number. For example, "4821" becomes javascript:setPin(4821); while
                // "48a1" is dropped.
                if(allowPinToPopulate && pin != null && !pin.isEmpty() && TextUtils.isDigitsOnly(pin)) {
                    webView.loadUrl("javascript:setPin(" + pin + ");");
                }
            }
        };
    }

    @Override
    public void showProgressLoader() {
        super.showLoader();
    }

    @Override
    public void hideProgressLoader() {
        super.hideLoader();
    }

    @Override
    public void saveAppStartToPrefs(String appstartMessage) {
        // Hides the loader, then stores the raw app-start JSON under the app-start key before
        // choosing the next screen.
        hideProgressLoader();
        SharedPrefs.save(this, SharedPrefs.PREF_KEY_APPSTART, appstartMessage);
        changeSCreen();
    }

    /*PURPOSE : change screen according to selection i.e(home screen,subscription screen etc.)
    *  CALL   : after getting app start info
    * PARAMS  : none
    * */
    private void changeSCreen(){
        AppStartModel appStartModel = getAppStart();
        // Status 1 or 3 saves the user's telco globally and in preferences, then opens home; any
        // other status returns to a subscription screen.
        if(appStartModel.getUser().getStatus() == 1 ||
                appStartModel.getUser().getStatus() == 3){
            /*fetch telco and save in preferences*/
            CricStrings.GLOBAL_TELCO =  appStartModel.getUser().getTelco();
            SharedPrefs.save(this, SharedPrefs.PREF_KEY_TELCO, CricStrings.GLOBAL_TELCO.toString());
            moveToScreen(createIntent(ScreenEnum.HOME));
        }else{
            moveToScreen(createIntent(ScreenEnum.SUBSCRIPTION));
        }
    }

    /*PURPOSE : Start the given screen and close this one
     * PARAMS  : intent : intent of the screen to be started
     * */
    public void moveToScreen(Intent intent){
        // Every screen opened from here carries the "splash" action, and finish removes this
        // activity so back does not return to it.
        intent.setAction("splash");
        startActivity(intent);
        finish();
    }

    /*PURPOSE : Create intent of specified screen
     * PARAMS  : screen Enum :type of screen to be created
     * */
    public Intent createIntent(ScreenEnum screenEnum){
        switch(screenEnum){
            case HOME:
                return new Intent(this, HomeActivity.class);
            case SUBSCRIPTION:
                // For the three telcos accepted by getVivaOrOreedo, this web-based screen opens
                // again; for any other telco, the other subscription screen opens.
                if(getVivaOrOreedo()){
                    return new Intent(this, VivaSubscriptionScreen.class);
                }else{
                    return new Intent(this, SubscriptionScreen.class);
                }
            default:
                // Any other screen value falls back to home.
                return new Intent(this, HomeActivity.class);
        }
    }



    boolean getVivaOrOreedo() {
        // True only when the global telco's text equals one of three TelcoEnum names, ignoring
        // case.
        if (CricStrings.GLOBAL_TELCO.toString().equalsIgnoreCase(TelcoEnum.viva_kw.toString()) ||
                CricStrings.GLOBAL_TELCO.toString().equalsIgnoreCase(TelcoEnum.ooredoo_kuwait.toString()) ||
                CricStrings.GLOBAL_TELCO.toString().equalsIgnoreCase(TelcoEnum.batelco_bh.toString())) {
            return true;
        }else{
            return false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered through the local broadcast manager, so only in-app broadcasts with this
        // action string reach the PIN receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver((mBroadcastReceiver),
                new IntentFilter("any.action.string")
        );
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unregistering in onStop stops PIN delivery while the screen is hidden.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
    }

    @Override
    public void logNameEvent(String eventName, String goalStr){
        // Passes the event name and goal to FbEventsLogging with the application context rather
        // than the activity.
        FbEventsLogging.getInstance().logSubscriptionEvent(eventName, goalStr, getApplicationContext());
    }

    @Override
    protected int getLayoutId() {
        // This layout must hold a WebView with id signUpView, or view binding fails.
        return R.layout.activity_viva_subscription_screen;
    }
}
