package com.ralrirex.cricket.Model.LandingObjects.Tweet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Landing section "tweet".
 */
public class LandingTweetObject {

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public List<Datum> getData() {
        return data;
    }

}
