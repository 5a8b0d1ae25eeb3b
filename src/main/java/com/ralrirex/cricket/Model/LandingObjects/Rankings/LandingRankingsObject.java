package com.ralrirex.cricket.Model.LandingObjects.Rankings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralrirex.cricket.Model.FormatRankingFragmentData;
import java.util.List;

/**
 * Landing section "ranking": one ranking per format.
 */
public class LandingRankingsObject {

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("data")
    @Expose
    private List<FormatRankingFragmentData> data;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public List<FormatRankingFragmentData> getData() {
        return data;
    }

}
