/*
 * Gson target for an answer listing series as SeriesModel objects under "data"; null when that key
 * is absent.
 */
package com.ralrirex.cricket.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralrirex.cricket.Model.LandingObjects.Series.SeriesModel;
import java.util.List;

public class SeriesListingModel {

    @SerializedName("data")
    @Expose
    private List<SeriesModel> data;

    public List<SeriesModel> getData() {
        return data;
    }

}
