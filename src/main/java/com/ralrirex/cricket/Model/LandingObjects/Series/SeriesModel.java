/*
 * Holds one series as LandingSeriesObject lists it and as MatchModel nests it; the match details
 * card reads only its title. Gson fills each field from the key named in @SerializedName, and data
 * nests the series' videos as DatumVideoObject items.
 */
package com.ralrirex.cricket.Model.LandingObjects.Series;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * A series (title, image, sponsor brand) with its videos.
 */
public class SeriesModel implements Serializable {

    /**
     * A primitive int, so a series sent without an id key reads as 0.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("brand_image")
    @Expose
    private String brand_image;
    @SerializedName("data")
    @Expose
    private List<DatumVideoObject> data;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getBrand_image() {
        return brand_image;
    }

    public List<DatumVideoObject> getData() {
        return data;
    }

}
