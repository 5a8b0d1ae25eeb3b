/*
 * Pairs presenter and view: the presenter takes subscribe requests, and the view shows loading,
 * logs events and stores app-start JSON.
 */
package com.ralrirex.cricket.Subscription.VivaSubscription;

public interface VivaSubscriptionContratcor {
    interface VivaPresenterContract {
        void subscribeResponseCall(String udid, String phone, String code);
    }

    interface VivaViewContract {
        void showProgressLoader();
        void hideProgressLoader();
        void logNameEvent(String eventName, String telco);
        void saveAppStartToPrefs(String response);
    }
}
