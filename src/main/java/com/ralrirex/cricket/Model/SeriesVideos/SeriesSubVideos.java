package com.ralrirex.cricket.Model.SeriesVideos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralrirex.cricket.Model.LandingObjects.Series.DatumVideoObject;
import java.util.List;

/**
 * A titled group of videos (a tab of a series, or one video).
 */
public class SeriesSubVideos {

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
