package com.ralrirex.cricket.Model.LandingObjects.Video;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralrirex.cricket.Model.LandingObjects.Series.DatumVideoObject;
import java.util.List;

/**
 * Landing section "in_house_content".
 */
public class LandingInHouseObject {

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
