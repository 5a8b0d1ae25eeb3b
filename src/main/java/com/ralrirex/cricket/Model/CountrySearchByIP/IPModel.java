package com.ralrirex.cricket.Model.CountrySearchByIP;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IPModel {

    @SerializedName("country_code")
    @Expose
    private String country_code;

    public String getCountry_code() {
        return country_code;
    }

}
