package com.ralrirex.cricket.Model.SeriesVideos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralrirex.cricket.Model.LandingObjects.Series.SeriesModel;
import java.util.List;

/**
 * A series and its videos, one group per tab.
 */
public class SeriesVideos {

    @SerializedName("series")
    @Expose
    private SeriesModel series;
    @SerializedName("data")
    @Expose
    private List<SeriesSubVideos> data;

    public SeriesModel getSeries() {
        return series;
    }

    public List<SeriesSubVideos> getData() {
        return data;
    }

}
