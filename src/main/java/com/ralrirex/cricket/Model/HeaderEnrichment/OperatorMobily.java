package com.ralrirex.cricket.Model.HeaderEnrichment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OperatorMobily {

    @SerializedName("msisdn")
    @Expose
    private String msisdn;

    public String getMsisdn() {
        return msisdn;
    }

}
