package com.ralrirex.cricket.Model.AppStart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A carrier web sign-up page (cg_urls of the app start).
 */
public class CgUrls {

    @SerializedName("telco")
    @Expose
    private String telco;
    @SerializedName("url")
    @Expose
    private String url;

    public String getTelco() {
        return telco;
    }

    public String getUrl() {
        return url;
    }

}
