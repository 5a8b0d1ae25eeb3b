/*
 * Gson target with a "title" string and a "data" list of DatumVideoObject, the same two keys
 * SeriesSubVideos reads; either getter returns null when its key is absent.
 */
package com.ralrirex.cricket.Model.TimeLine;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralrirex.cricket.Model.LandingObjects.Series.DatumVideoObject;
import java.util.List;

/**
 * The home feed's video timeline.
 */
public class TimeLineModel {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("data")
    @Expose
    private List<DatumVideoObject> data;

    public String getTitle() {
        return title;
    }

    public List<DatumVideoObject> getData() {
        return data;
    }

}
