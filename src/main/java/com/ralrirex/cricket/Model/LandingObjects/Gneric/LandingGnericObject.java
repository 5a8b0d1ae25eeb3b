package com.ralrirex.cricket.Model.LandingObjects.Gneric;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralrirex.cricket.Model.LandingObjects.Series.DatumVideoObject;
import java.util.List;

/**
 * Landing section "generic-home": a titled strip of videos.
 */
public class LandingGnericObject {

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("data")
    @Expose
    private List<DatumVideoObject> data;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public List<DatumVideoObject> getData() {
        return data;
    }

}
