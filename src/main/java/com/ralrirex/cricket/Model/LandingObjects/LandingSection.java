package com.ralrirex.cricket.Model.LandingObjects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A landing feed section: its type, title and items; subclasses fix the item class.
 */
public class LandingSection<T> {

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("data")
    @Expose
    private List<T> data;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public List<T> getData() {
        return data;
    }

}
