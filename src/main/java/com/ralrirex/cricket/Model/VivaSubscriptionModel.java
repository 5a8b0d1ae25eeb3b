/*
 * Gson target reading only "status_code"; an absent key leaves the int at 0.
 */
package com.ralrirex.cricket.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VivaSubscriptionModel {

    @SerializedName("status_code")
    @Expose
    private int status_code;

    public int getStatus_code() {
        return status_code;
    }

}
