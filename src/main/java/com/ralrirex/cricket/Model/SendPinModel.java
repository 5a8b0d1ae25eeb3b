/*
 * Gson target for the send-PIN answer; SubscriptionScreen treats status_code 1 as sent and shows
 * message in either case.
 */
package com.ralrirex.cricket.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendPinModel {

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
