package com.ralrirex.cricket.Model.AppStart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the KSA unsubscribe call; status_code 1 means unsubscribed.
 */
public class UnsubModel {

    @SerializedName("status_code")
    @Expose
    private int status_code;

    public int getStatus_code() {
        return status_code;
    }

}
