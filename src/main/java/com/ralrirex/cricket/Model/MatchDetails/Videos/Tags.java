package com.ralrirex.cricket.Model.MatchDetails.Videos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Tags {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("color_code")
    @Expose
    private String color_code;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getColor_code() {
        return color_code;
    }

}
