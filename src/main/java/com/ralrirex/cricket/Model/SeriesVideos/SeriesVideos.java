/*
 * Gson target whose "data" key holds SeriesSubVideos groups, each carrying its own title and video
 * list.
 */
package com.ralrirex.cricket.Model.SeriesVideos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A series' videos, one group per tab.
 */
public class SeriesVideos {

    @SerializedName("data")
    @Expose
    private List<SeriesSubVideos> data;

    public List<SeriesSubVideos> getData() {
        return data;
    }

}
