package com.ralrirex.cricket.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FaqModel {

    @SerializedName("faq")
    @Expose
    private String faq;

    public String getFaq() {
        return faq;
    }

}
