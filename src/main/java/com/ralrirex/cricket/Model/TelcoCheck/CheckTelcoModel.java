package com.ralrirex.cricket.Model.TelcoCheck;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckTelcoModel {

    @SerializedName("telco")
    @Expose
    private String telco;

    public String getTelco() {
        return telco;
    }

}
