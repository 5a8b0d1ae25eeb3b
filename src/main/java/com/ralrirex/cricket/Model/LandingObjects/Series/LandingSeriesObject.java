package com.ralrirex.cricket.Model.LandingObjects.Series;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Landing section "series": series, each with its latest videos.
 */
public class LandingSeriesObject {

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("data")
    @Expose
    private List<SeriesModel> data;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public List<SeriesModel> getData() {
        return data;
    }

}
