/*
 * Gson target; SubscriptionScreen reloads the app start on status_code 1 and otherwise toasts
 * message, and an absent status_code reads as 0, so not subscribed.
 */
package com.ralrirex.cricket.Model.pinmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of a PIN confirmation; status_code 1 means subscribed.
 */
public class ConfirmPinModel {

    @SerializedName("status_code")
    @Expose
    private int status_code;
    @SerializedName("message")
    @Expose
    private String message;

    public int getStatus_code() {
        return status_code;
    }

    public String getMessage() {
        return message;
    }

}
