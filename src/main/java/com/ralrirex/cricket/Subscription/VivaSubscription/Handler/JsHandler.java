/*
 * Serves as a bridge that a WebView's JavaScript calls. Its single method passes a code and phone
 * from the page to the presenter, together with this device's id from GetMyDefinedUDID.
 */
package com.ralrirex.cricket.Subscription.VivaSubscription.Handler;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.ralrirex.cricket.Subscription.VivaSubscription.VivaSubscriptionContratcor;
import com.ralrirex.cricket.Utils.GetMyDefinedUDID;

public class JsHandler {

    VivaSubscriptionContratcor.VivaPresenterContract presenterContract;
    Activity activity;

    public JsHandler(Activity mActivity, VivaSubscriptionContratcor.VivaPresenterContract presenter) {
        this.presenterContract = presenter;
        this.activity = mActivity;
    }

    /**
     * Page script can call only methods annotated like this, and the WebView runs them on a
     * background thread.
     */
    @JavascriptInterface
    public void getSubsribtionStatus(String code, String phone) {
        presenterContract.subscribeResponseCall(GetMyDefinedUDID.getMyDefinedUDID(activity), phone, code);
    }
}
